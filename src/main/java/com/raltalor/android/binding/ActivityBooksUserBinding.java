/*
 * Binds the activity_books_user layout to typed references. inflate turns the layout resource into
 * views and hands the root to bind. bind looks up the toolbar include and the ItemsLayout by id
 * and wraps them, with the root, in one immutable holder. The first id that is absent ends binding
 * with a NullPointerException naming that id, so a holder is only built when every reference is
 * present.
 */
package com.raltalor.android.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raltalor.android.R;
import com.raltalor.android.common.view.customviews.ItemsLayout;

public final class ActivityBooksUserBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BaseToolbarBinding toolbar;

  @NonNull
  public final ItemsLayout booksUserLayout;

  private ActivityBooksUserBinding(@NonNull LinearLayout rootView,
      @NonNull BaseToolbarBinding toolbar, @NonNull ItemsLayout booksUserLayout) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.booksUserLayout = booksUserLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBooksUserBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent: the root gets no parent layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBooksUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false, and the view is added by hand afterwards, so the parent only
    // supplies layout params; when attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_books_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBooksUserBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.baseToolbar;
      View baseToolbar = rootView.findViewById(id);
      if (baseToolbar == null) {
        break missingId;
      }
      // The found view, not rootView, is what BaseToolbarBinding.bind receives.
      BaseToolbarBinding binding_toolbar = BaseToolbarBinding.bind(baseToolbar);

      id = R.id.booksUserLayout;
      ItemsLayout booksUserLayout = rootView.findViewById(id);
      if (booksUserLayout == null) {
        break missingId;
      }

      return new ActivityBooksUserBinding((LinearLayout) rootView, binding_toolbar,
          booksUserLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
