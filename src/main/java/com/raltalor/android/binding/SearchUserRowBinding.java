/*
 * Gives typed access to a search result row, whose FrameLayout root holds a LinearLayout row, an
 * avatar widget and two text views for full name and username. Objects are built only by bind from
 * an already inflated view. bind looks up the four children by id and throws with the name of the
 * first one not found, so the public fields are never null.
 */
package com.raltalor.android.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.raltalor.android.R;
import com.raltalor.android.common.view.customviews.WidgetAvatar;

public final class SearchUserRowBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout searchUserRow;

  @NonNull
  public final WidgetAvatar userAvatar;

  @NonNull
  public final TextView userFullName;

  @NonNull
  public final TextView userUsername;

  private SearchUserRowBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout searchUserRow, @NonNull WidgetAvatar userAvatar,
      @NonNull TextView userFullName, @NonNull TextView userUsername) {
    this.rootView = rootView;
    this.searchUserRow = searchUserRow;
    this.userAvatar = userAvatar;
    this.userFullName = userFullName;
    this.userUsername = userUsername;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchUserRowBinding bind(@NonNull View view) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // A break jumps past the return to the error below; lookups run row, avatar, full name,
    // username, and the search also covers the root view itself.
    missingId: {
      id = R.id.searchUserRow;
      LinearLayout searchUserRow = view.findViewById(id);
      if (searchUserRow == null) {
        break missingId;
      }

      id = R.id.userAvatar;
      WidgetAvatar userAvatar = view.findViewById(id);
      if (userAvatar == null) {
        break missingId;
      }

      id = R.id.userFullName;
      TextView userFullName = view.findViewById(id);
      if (userFullName == null) {
        break missingId;
      }

      id = R.id.userUsername;
      TextView userUsername = view.findViewById(id);
      if (userUsername == null) {
        break missingId;
      }

      // Casting the passed view requires the row's root to be a FrameLayout.
      return new SearchUserRowBinding((FrameLayout) view, searchUserRow, userAvatar, userFullName,
          userUsername);
    }
    // getResourceName turns the numeric id into a readable name for the message.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
