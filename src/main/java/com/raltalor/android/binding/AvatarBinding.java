/*
 * Binds the widget_avatar layout: a FrameLayout root holding a SimpleDraweeView and two
 * ImageViews. inflate creates the tree and passes its own root to bind. bind checks three ids in
 * order and throws a NullPointerException naming the first absent one. The root is stored twice,
 * as the private root and as the public containerLayout field.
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

public final class AvatarBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SimpleDraweeView avatar;

  @NonNull
  public final ImageView avatarBudgetLock;

  @NonNull
  public final ImageView avatarBudgetVerified;

  /**
   * Always the same object as getRoot(), since bind fills it from the root view rather than from
   * an id lookup.
   */
  @NonNull
  public final FrameLayout containerLayout;

  private AvatarBinding(@NonNull FrameLayout rootView, @NonNull SimpleDraweeView avatar,
      @NonNull ImageView avatarBudgetLock, @NonNull ImageView avatarBudgetVerified,
      @NonNull FrameLayout containerLayout) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.avatarBudgetLock = avatarBudgetLock;
    this.avatarBudgetVerified = avatarBudgetVerified;
    this.containerLayout = containerLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AvatarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // false here means inflate returns the layout root, not parent. Attaching is done by addView,
    // so bind still receives the avatar root.
    View root = inflater.inflate(R.layout.widget_avatar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvatarBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.avatar;
      SimpleDraweeView avatar = rootView.findViewById(id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.avatarBudgetLock;
      ImageView avatarBudgetLock = rootView.findViewById(id);
      if (avatarBudgetLock == null) {
        break missingId;
      }

      id = R.id.avatarBudgetVerified;
      ImageView avatarBudgetVerified = rootView.findViewById(id);
      if (avatarBudgetVerified == null) {
        break missingId;
      }

      // There is no id lookup or null check here: the root itself is used, so id does not change.
      // A cast failure shows as ClassCastException, not as the missing-view message.
      FrameLayout containerLayout = (FrameLayout) rootView;

      return new AvatarBinding((FrameLayout) rootView, avatar, avatarBudgetLock,
          avatarBudgetVerified, containerLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
