/*
 * Typed view references for the fragment_users_managed layout, built the same way: an inflate
 * overload creates the tree, and bind finds each child by id in order and throws on the first one
 * that is missing. Field names drop the u prefix of their ids, so managedClose comes from
 * uManagedClose. managedContainer is not looked up at all; it is the root view itself.
 */
package com.raltalor.android.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.raltalor.android.R;
import com.raltalor.android.common.view.customviews.WidgetNoContent;

public final class FragmentUsersManagedBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final FrameLayout managedClose;

  public final WidgetNoContent managedEmpty;

  public final WidgetNoContent managedError;

  public final LinearLayout managedItems;

  public final NestedScrollView managedItemsScroll;

  public final ProgressBar managedLoading;

  /**
   * This is the same object as rootView, so changes made through this field and through getRoot()
   * affect one view.
   */
  public final LinearLayout managedContainer;

  private FragmentUsersManagedBinding(LinearLayout rootView, FrameLayout managedClose,
      WidgetNoContent managedEmpty, WidgetNoContent managedError,
      LinearLayout managedItems, NestedScrollView managedItemsScroll,
      ProgressBar managedLoading, LinearLayout managedContainer) {
    this.rootView = rootView;
    this.managedClose = managedClose;
    this.managedEmpty = managedEmpty;
    this.managedError = managedError;
    this.managedItems = managedItems;
    this.managedItemsScroll = managedItemsScroll;
    this.managedLoading = managedLoading;
    this.managedContainer = managedContainer;
  }

  @Override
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
    // Inflated with attach false even when a parent is given, so the returned view is the layout
    // root that bind expects; the parent is only added to afterwards.
    View root = inflater.inflate(R.layout.fragment_users_managed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Nothing here carries nullness annotations, yet a null rootView fails on the first lookup with
   * a NullPointerException.
   */
  public static FragmentUsersManagedBinding bind(View rootView) {
    // A missing view breaks out with its id for the error below.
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

      // This cast and the root cast below can only fail together, both with ClassCastException, if
      // the root is not a LinearLayout; they run only after all lookups succeed.
      LinearLayout managedContainer = (LinearLayout) rootView;

      return new FragmentUsersManagedBinding((LinearLayout) rootView, managedClose, managedEmpty,
          managedError, managedItems, managedItemsScroll, managedLoading, managedContainer);
    }
    // id still holds the id of the lookup that broke out, such as R.id.uManagedLoading, and its
    // resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
