/*
 * Gives typed access to a user stream item: an avatar widget, an icon and a username text view
 * under a LinearLayout root. bind looks up the three children by id in that order and throws with
 * the name of the first one missing. It builds the object only when all of them are present.
 */
package com.raltalor.android.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.raltalor.android.R;
import com.raltalor.android.common.view.customviews.WidgetAvatar;

public final class UserStreamBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WidgetAvatar userStreamAvatar;

  @NonNull
  public final ImageView userStreamIcon;

  @NonNull
  public final TextView userStreamUsername;

  @NonNull
  public final LinearLayout rootLayout;

  private UserStreamBinding(@NonNull LinearLayout rootView,
      @NonNull WidgetAvatar userStreamAvatar, @NonNull ImageView userStreamIcon,
      @NonNull TextView userStreamUsername, @NonNull LinearLayout rootLayout) {
    this.rootView = rootView;
    this.userStreamAvatar = userStreamAvatar;
    this.userStreamIcon = userStreamIcon;
    this.userStreamUsername = userStreamUsername;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserStreamBinding bind(@NonNull View view) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Breaking out of this block skips the return and reaches the throw below.
    missingId: {
      id = R.id.userStreamAvatar;
      WidgetAvatar userStreamAvatar = view.findViewById(id);
      if (userStreamAvatar == null) {
        break missingId;
      }

      id = R.id.userStreamIcon;
      ImageView userStreamIcon = view.findViewById(id);
      if (userStreamIcon == null) {
        break missingId;
      }

      id = R.id.userStreamUsername;
      TextView userStreamUsername = view.findViewById(id);
      if (userStreamUsername == null) {
        break missingId;
      }

      // rootLayout is not looked up by id; it is the root itself cast to LinearLayout, so
      // rootLayout and getRoot() return the same object.
      LinearLayout rootLayout = (LinearLayout) view;

      // Both casts need the passed view to be a LinearLayout; otherwise a ClassCastException
      // escapes instead of the missing-view error.
      return new UserStreamBinding((LinearLayout) view, userStreamAvatar, userStreamIcon,
          userStreamUsername, rootLayout);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
