/*
 * Wraps an existing search-result row: a user-block widget inside a linear row under a frame root.
 * Only bind is offered; it checks both children in order and throws naming the first missing one.
 */
package com.raltalor.android.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.raltalor.android.R;
import com.raltalor.android.common.view.customviews.WidgetUserBlock;

public final class SearchUserBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final WidgetUserBlock searchUser;

  @NonNull
  public final LinearLayout searchUserRow;

  private SearchUserBinding(@NonNull FrameLayout rootView, @NonNull WidgetUserBlock searchUser,
      @NonNull LinearLayout searchUserRow) {
    this.rootView = rootView;
    this.searchUser = searchUser;
    this.searchUserRow = searchUserRow;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchUserBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.searchUser;
      WidgetUserBlock searchUser = rootView.findViewById(id);
      if (searchUser == null) {
        break missingId;
      }

      id = R.id.searchUserRow;
      LinearLayout searchUserRow = rootView.findViewById(id);
      if (searchUserRow == null) {
        break missingId;
      }

      // Reached only when both lookups succeed. The root cast fails with ClassCastException if the
      // row root is not a FrameLayout.
      return new SearchUserBinding((FrameLayout) rootView, searchUser, searchUserRow);
    }
    // id still holds the ID whose lookup returned null, for example R.id.searchUserRow when just
    // the row is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
