/*
 * Binds the widget_team_member_avatar layout: a FrameLayout root with a SimpleDraweeView and one
 * ImageView, a smaller set than AvatarBinding with no avatarBudgetLock. inflate creates the tree
 * and passes its root to bind. bind checks the two ids in order and throws a NullPointerException
 * naming the first absent one.
 */
package com.raltalor.android.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raltalor.android.R;
import com.facebook.drawee.view.SimpleDraweeView;

public final class TeamMemberAvatarBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SimpleDraweeView avatar;

  @NonNull
  public final ImageView avatarBudgetVerified;

  /**
   * Always the root itself; bind sets it by casting rootView, not by an id lookup.
   */
  @NonNull
  public final FrameLayout containerLayout;

  private TeamMemberAvatarBinding(@NonNull FrameLayout rootView, @NonNull SimpleDraweeView avatar,
      @NonNull ImageView avatarBudgetVerified, @NonNull FrameLayout containerLayout) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.avatarBudgetVerified = avatarBudgetVerified;
    this.containerLayout = containerLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TeamMemberAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root, which bind needs; attaching is
    // left to the addView call.
    View root = inflater.inflate(R.layout.widget_team_member_avatar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TeamMemberAvatarBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.avatar;
      SimpleDraweeView avatar = rootView.findViewById(id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.avatarBudgetVerified;
      ImageView avatarBudgetVerified = rootView.findViewById(id);
      if (avatarBudgetVerified == null) {
        break missingId;
      }

      // A root that is not a FrameLayout fails this cast with ClassCastException before the
      // constructor runs, not with the missing-view message.
      FrameLayout containerLayout = (FrameLayout) rootView;

      return new TeamMemberAvatarBinding((FrameLayout) rootView, avatar, avatarBudgetVerified,
          containerLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
