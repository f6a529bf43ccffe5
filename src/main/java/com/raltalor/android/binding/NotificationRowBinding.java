/*
 * Binds a notification row whose root is a FrameLayout holding an avatar, a title, a description,
 * a date, an unread marker and a content LinearLayout. bind looks up six children by id, stops at
 * the first missing one and throws with its resource name, and otherwise builds the holder.
 * rowContainer is the root itself rather than a child.
 */
package com.raltalor.android.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.raltalor.android.R;
import com.raltalor.android.common.view.customviews.WidgetAvatar;

public final class NotificationRowBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final WidgetAvatar avatar;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView description;

  @NonNull
  public final FrameLayout rowContainer;

  @NonNull
  public final LinearLayout rowContent;

  @NonNull
  public final TextView title;

  @NonNull
  public final View unreadDot;

  private NotificationRowBinding(@NonNull FrameLayout rootView, @NonNull WidgetAvatar avatar,
      @NonNull TextView date, @NonNull TextView description, @NonNull FrameLayout rowContainer,
      @NonNull LinearLayout rowContent, @NonNull TextView title, @NonNull View unreadDot) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.date = date;
    this.description = description;
    this.rowContainer = rowContainer;
    this.rowContent = rowContent;
    this.title = title;
    this.unreadDot = unreadDot;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationRowBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with its id.
    int id;
    missingId: {
      id = R.id.notificationAvatar;
      WidgetAvatar avatar = rootView.findViewById(id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.notificationDate;
      TextView date = rootView.findViewById(id);
      if (date == null) {
        break missingId;
      }

      id = R.id.notificationDescription;
      TextView description = rootView.findViewById(id);
      if (description == null) {
        break missingId;
      }

      // This cast sits between lookups. If the root is the wrong type and avatar, date and
      // description are present, it throws ClassCastException before rowContent, title or
      // unreadDot are checked.
      FrameLayout rowContainer = (FrameLayout) rootView;

      id = R.id.notificationRowContent;
      LinearLayout rowContent = rootView.findViewById(id);
      if (rowContent == null) {
        break missingId;
      }

      id = R.id.notificationTitle;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.notificationUnreadDot;
      // Typed as a plain View, so any view class carrying notificationUnreadDot is accepted; code
      // needing more than View methods must cast it.
      View unreadDot = rootView.findViewById(id);
      if (unreadDot == null) {
        break missingId;
      }

      return new NotificationRowBinding((FrameLayout) rootView, avatar, date, description,
          rowContainer, rowContent, title, unreadDot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
