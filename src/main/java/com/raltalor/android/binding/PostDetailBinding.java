/*
 * Binds the post detail screen, whose root is a LinearLayout. The included toolbar gets its own
 * binding. The other typed references cover an error widget, several FrameLayout containers, an
 * app bar, a collapsing toolbar, a coordinator layout and a loading ProgressBar. inflate creates
 * the tree from the layout resource and passes the root to bind. bind resolves each view by id in
 * a fixed order and throws a NullPointerException naming the first one it cannot find. A returned
 * binding therefore always has all ten fields set, and getRoot() returns the cast root.
 */
package com.raltalor.android.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.raltalor.android.R;
import com.raltalor.android.common.view.customviews.WidgetNoContent;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public final class PostDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BaseToolbarBinding baseToolbar;

  @NonNull
  public final WidgetNoContent containerError;

  @NonNull
  public final FrameLayout containerViewHolder;

  @NonNull
  public final AppBarLayout detailAppBar;

  @NonNull
  public final CollapsingToolbarLayout detailCollapsing;

  @NonNull
  public final CoordinatorLayout detailCoordinator;

  @NonNull
  public final FrameLayout detailParent;

  @NonNull
  public final FrameLayout postCommentsContainer;

  @NonNull
  public final ProgressBar progressLoading;

  private PostDetailBinding(@NonNull LinearLayout rootView, @NonNull BaseToolbarBinding baseToolbar,
      @NonNull WidgetNoContent containerError, @NonNull FrameLayout containerViewHolder,
      @NonNull AppBarLayout detailAppBar, @NonNull CollapsingToolbarLayout detailCollapsing,
      @NonNull CoordinatorLayout detailCoordinator, @NonNull FrameLayout detailParent,
      @NonNull FrameLayout postCommentsContainer, @NonNull ProgressBar progressLoading) {
    this.rootView = rootView;
    this.baseToolbar = baseToolbar;
    this.containerError = containerError;
    this.containerViewHolder = containerViewHolder;
    this.detailAppBar = detailAppBar;
    this.detailCollapsing = detailCollapsing;
    this.detailCoordinator = detailCoordinator;
    this.detailParent = detailParent;
    this.postCommentsContainer = postCommentsContainer;
    this.progressLoading = progressLoading;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PostDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached tree with no parent layout parameters. The caller attaches getRoot()
    // itself, for example through setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PostDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false on purpose: inflate then returns the layout's own root, which is what bind
    // must search. The parent still provides layout parameters when given.
    View root = inflater.inflate(R.layout.activity_post_detail, parent, false);
    // Adding the view by hand requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PostDetailBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before the search, so the break leaves id naming the view that was
    // missing. For example, if detailAppBar is absent, the code after the block reports
    // detailAppBar, and detailCollapsing and the views after it are never searched.
    missingId: {
      id = R.id.baseToolbar;
      View baseToolbar = rootView.findViewById(id);
      if (baseToolbar == null) {
        break missingId;
      }
      // The toolbar is bound before any other lookup. If a later view is missing, this toolbar
      // binding is dropped along with the rest.
      BaseToolbarBinding binding_baseToolbar = BaseToolbarBinding.bind(baseToolbar);

      id = R.id.containerError;
      WidgetNoContent containerError = rootView.findViewById(id);
      if (containerError == null) {
        break missingId;
      }

      id = R.id.containerViewHolder;
      // findViewById searches the whole subtree, so views nested inside the coordinator or app bar
      // are found from the root without first finding their parents.
      FrameLayout containerViewHolder = rootView.findViewById(id);
      if (containerViewHolder == null) {
        break missingId;
      }

      id = R.id.detailAppBar;
      AppBarLayout detailAppBar = rootView.findViewById(id);
      if (detailAppBar == null) {
        break missingId;
      }

      id = R.id.detailCollapsing;
      CollapsingToolbarLayout detailCollapsing = rootView.findViewById(id);
      if (detailCollapsing == null) {
        break missingId;
      }

      id = R.id.detailCoordinator;
      CoordinatorLayout detailCoordinator = rootView.findViewById(id);
      if (detailCoordinator == null) {
        break missingId;
      }

      id = R.id.detailParent;
      FrameLayout detailParent = rootView.findViewById(id);
      if (detailParent == null) {
        break missingId;
      }

      id = R.id.postCommentsContainer;
      FrameLayout postCommentsContainer = rootView.findViewById(id);
      if (postCommentsContainer == null) {
        break missingId;
      }

      id = R.id.progressLoading;
      ProgressBar progressLoading = rootView.findViewById(id);
      if (progressLoading == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only at this point, after every lookup has succeeded. A
      // root of another type throws ClassCastException here instead of the missing-view error.
      return new PostDetailBinding((LinearLayout) rootView, binding_baseToolbar, containerError,
          containerViewHolder, detailAppBar, detailCollapsing, detailCoordinator, detailParent,
          postCommentsContainer, progressLoading);
    }
    // Reached only through a break. getResourceName turns the failing id into its package:id/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
