/*
 * Inflates or wraps the sports list screen and exposes its toolbar, loading indicator, refreshable
 * recycler and two empty-state widgets. inflate loads the layout and hands the root to bind, which
 * resolves every child by id and stops at the first missing one with a NullPointerException naming
 * it. The toolbar is wrapped in a nested BaseToolbarBinding, and getRoot returns the LinearLayout
 * that bind was given.
 */
package com.raltalor.android.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.raltalor.android.R;
import com.raltalor.android.common.view.customviews.WidgetNoContent;

public final class SportsActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BaseToolbarBinding toolbar;

  /**
   * errorContent and noContent share the WidgetNoContent type but come from the different ids
   * containerError and noContentView, so swapping them in the constructor call would still
   * compile.
   */
  @NonNull
  public final WidgetNoContent errorContent;

  @NonNull
  public final WidgetNoContent noContent;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final SwipeRefreshLayout refresh;

  private SportsActivityBinding(@NonNull LinearLayout rootView, @NonNull BaseToolbarBinding toolbar,
      @NonNull WidgetNoContent errorContent, @NonNull WidgetNoContent noContent,
      @NonNull ProgressBar loading, @NonNull RecyclerView recycler,
      @NonNull SwipeRefreshLayout refresh) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.errorContent = errorContent;
    this.noContent = noContent;
    this.loading = loading;
    this.recycler = recycler;
    this.refresh = refresh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SportsActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SportsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout root; with true it would return parent, and
    // bind would search and cast the wrong view.
    View root = inflater.inflate(R.layout.activity_sports, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SportsActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.baseToolbar;
      View baseToolbar = rootView.findViewById(id);
      if (baseToolbar == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so the nested toolbar binding is built even when a
      // later id is missing.
      BaseToolbarBinding binding_toolbar = BaseToolbarBinding.bind(baseToolbar);

      id = R.id.containerError;
      WidgetNoContent errorContent = rootView.findViewById(id);
      if (errorContent == null) {
        break missingId;
      }

      id = R.id.noContentView;
      WidgetNoContent noContent = rootView.findViewById(id);
      if (noContent == null) {
        break missingId;
      }

      id = R.id.sportsLoading;
      ProgressBar loading = rootView.findViewById(id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.sportsRecycler;
      RecyclerView recycler = rootView.findViewById(id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.sportsRefresh;
      SwipeRefreshLayout refresh = rootView.findViewById(id);
      if (refresh == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all lookups succeed; another root type throws
      // ClassCastException here.
      return new SportsActivityBinding((LinearLayout) rootView, binding_toolbar, errorContent,
          noContent, loading, recycler, refresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
