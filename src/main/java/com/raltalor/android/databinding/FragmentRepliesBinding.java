/*
 * Binds the replies layout: a LinearLayout root with a recycler of replies, two placeholder views,
 * a close frame and a loading bar. The inflate overloads create the layout and hand it to bind,
 * which looks up the five children by id and throws an exception naming the first absent one. The
 * root is stored twice, as rootView and as container.
 */
package com.raltalor.android.databinding;

import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.raltalor.android.R;
import com.raltalor.android.common.view.customviews.WidgetNoContent;
import com.raltalor.android.common.view.customviews.recyclerview.WidgetRecyclerView;

public final class FragmentRepliesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WidgetNoContent containerError;

  @NonNull
  public final WidgetNoContent noContentView;

  @NonNull
  public final WidgetRecyclerView recyclerReplies;

  @NonNull
  public final FrameLayout repliesClose;

  @NonNull
  public final ProgressBar repliesLoading;

  /**
   * Same object as rootView. bind takes it from the root cast rather than from an id.
   */
  @NonNull
  public final LinearLayout container;

  private FragmentRepliesBinding(@NonNull LinearLayout rootView,
      @NonNull WidgetNoContent containerError, @NonNull WidgetNoContent noContentView,
      @NonNull WidgetRecyclerView recyclerReplies, @NonNull FrameLayout repliesClose,
      @NonNull ProgressBar repliesLoading, @NonNull LinearLayout container) {
    this.rootView = rootView;
    this.containerError = containerError;
    this.noContentView = noContentView;
    this.recyclerReplies = recyclerReplies;
    this.repliesClose = repliesClose;
    this.repliesLoading = repliesLoading;
    this.container = container;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRepliesBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so there are no container layout parameters and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRepliesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the parent only shapes layout parameters. The addView below does
    // the attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_replies, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRepliesBinding bind(@NonNull View rootView) {
    // Set before each lookup so that the throw after the block knows which id failed.
    int id;
    missingId: {
      id = R.id.containerError;
      WidgetNoContent containerError = (WidgetNoContent) rootView.findViewById(id);
      if (containerError == null) {
        break missingId;
      }

      id = R.id.noContentView;
      WidgetNoContent noContentView = (WidgetNoContent) rootView.findViewById(id);
      if (noContentView == null) {
        break missingId;
      }

      id = R.id.recyclerReplies;
      WidgetRecyclerView recyclerReplies = (WidgetRecyclerView) rootView.findViewById(id);
      if (recyclerReplies == null) {
        break missingId;
      }

      id = R.id.repliesClose;
      FrameLayout repliesClose = (FrameLayout) rootView.findViewById(id);
      if (repliesClose == null) {
        break missingId;
      }

      id = R.id.repliesLoading;
      ProgressBar repliesLoading = (ProgressBar) rootView.findViewById(id);
      if (repliesLoading == null) {
        break missingId;
      }

      // Needs no null check: this cast throws ClassCastException if the root is of another type.
      LinearLayout container = (LinearLayout) rootView;

      return new FragmentRepliesBinding((LinearLayout) rootView, containerError, noContentView,
          recyclerReplies, repliesClose, repliesLoading, container);
    }
    // Example: with containerError and noContentView found but recyclerReplies absent, id stays
    // R.id.recyclerReplies, and the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
