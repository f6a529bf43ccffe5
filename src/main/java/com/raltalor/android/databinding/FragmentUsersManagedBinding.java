package com.raltalor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.raltalor.android.R;
import com.raltalor.android.common.view.customviews.WidgetNoContent;

/**
 * Binds R.layout.fragment_users_managed.
 */
public final class FragmentUsersManagedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout managedClose;

  @NonNull
  public final LinearLayout managedContainer;

  @NonNull
  public final WidgetNoContent managedEmpty;

  @NonNull
  public final WidgetNoContent managedError;

  @NonNull
  public final LinearLayout managedItems;

  @NonNull
  public final NestedScrollView managedItemsScroll;

  @NonNull
  public final ProgressBar managedLoading;

  private FragmentUsersManagedBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout managedClose,
      @NonNull LinearLayout managedContainer,
      @NonNull WidgetNoContent managedEmpty,
      @NonNull WidgetNoContent managedError,
      @NonNull LinearLayout managedItems,
      @NonNull NestedScrollView managedItemsScroll,
      @NonNull ProgressBar managedLoading) {
    this.rootView = rootView;
    this.managedClose = managedClose;
    this.managedContainer = managedContainer;
    this.managedEmpty = managedEmpty;
    this.managedError = managedError;
    this.managedItems = managedItems;
    this.managedItemsScroll = managedItemsScroll;
    this.managedLoading = managedLoading;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUsersManagedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUsersManagedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_users_managed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUsersManagedBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.uManagedClose;
      FrameLayout managedClose = rootView.findViewById(id);
      if (managedClose == null) {
        break missingId;
      }

      id = R.id.uManagedEmpty;
      WidgetNoContent managedEmpty = rootView.findViewById(id);
      if (managedEmpty == null) {
        break missingId;
      }

      id = R.id.uManagedError;
      WidgetNoContent managedError = rootView.findViewById(id);
      if (managedError == null) {
        break missingId;
      }

      id = R.id.uManagedItems;
      LinearLayout managedItems = rootView.findViewById(id);
      if (managedItems == null) {
        break missingId;
      }

      id = R.id.uManagedItemsScroll;
      NestedScrollView managedItemsScroll = rootView.findViewById(id);
      if (managedItemsScroll == null) {
        break missingId;
      }

      id = R.id.uManagedLoading;
      ProgressBar managedLoading = rootView.findViewById(id);
      if (managedLoading == null) {
        break missingId;
      }

      return new FragmentUsersManagedBinding((LinearLayout) rootView, managedClose, (LinearLayout) rootView, managedEmpty, managedError, managedItems, managedItemsScroll, managedLoading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
