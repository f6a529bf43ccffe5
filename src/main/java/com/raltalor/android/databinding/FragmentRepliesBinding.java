package com.raltalor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raltalor.android.R;
import com.raltalor.android.common.view.customviews.WidgetNoContent;
import com.raltalor.android.common.view.customviews.recyclerview.WidgetRecyclerView;

/**
 * Binds R.layout.fragment_replies.
 */
public final class FragmentRepliesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout closeView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final WidgetNoContent emptyView;

  @NonNull
  public final WidgetNoContent errorView;

  @NonNull
  public final ProgressBar loadingBar;

  @NonNull
  public final WidgetRecyclerView repliesRecycler;

  private FragmentRepliesBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout closeView,
      @NonNull LinearLayout container,
      @NonNull WidgetNoContent emptyView,
      @NonNull WidgetNoContent errorView,
      @NonNull ProgressBar loadingBar,
      @NonNull WidgetRecyclerView repliesRecycler) {
    this.rootView = rootView;
    this.closeView = closeView;
    this.container = container;
    this.emptyView = emptyView;
    this.errorView = errorView;
    this.loadingBar = loadingBar;
    this.repliesRecycler = repliesRecycler;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRepliesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRepliesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_replies, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRepliesBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.containerError;
      WidgetNoContent errorView = rootView.findViewById(id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.noContentView;
      WidgetNoContent emptyView = rootView.findViewById(id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.recyclerReplies;
      WidgetRecyclerView repliesRecycler = rootView.findViewById(id);
      if (repliesRecycler == null) {
        break missingId;
      }

      id = R.id.repliesClose;
      FrameLayout closeView = rootView.findViewById(id);
      if (closeView == null) {
        break missingId;
      }

      id = R.id.repliesLoading;
      ProgressBar loadingBar = rootView.findViewById(id);
      if (loadingBar == null) {
        break missingId;
      }

      return new FragmentRepliesBinding((LinearLayout) rootView, closeView, (LinearLayout) rootView, emptyView, errorView, loadingBar, repliesRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
