/*
 * Wraps a chat header view tree, giving typed access to its avatar, header image and info button.
 * bind looks up each child by id under the given root, stops at the first one missing, and only
 * then builds the immutable holder whose getRoot returns that same root.
 */
package com.raltalor.android.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.raltalor.android.R;
import com.raltalor.android.common.view.customviews.WidgetAvatar;
import com.facebook.drawee.view.SimpleDraweeView;

public final class ChatHeaderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final WidgetAvatar avatar;

  @NonNull
  public final SimpleDraweeView header;

  @NonNull
  public final Button infoButton;

  private ChatHeaderBinding(@NonNull FrameLayout rootView, @NonNull WidgetAvatar avatar,
      @NonNull SimpleDraweeView header, @NonNull Button infoButton) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.header = header;
    this.infoButton = infoButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatHeaderBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out of this labelled block with id still naming that view, so the
    // exception below reports the first missing view in lookup order.
    missingId: {
      id = R.id.chchrAvatar;
      WidgetAvatar avatar = rootView.findViewById(id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.chchrHeader;
      SimpleDraweeView header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }

      id = R.id.chchrInfo;
      Button infoButton = rootView.findViewById(id);
      if (infoButton == null) {
        break missingId;
      }

      // The root itself must be a FrameLayout, or this cast throws ClassCastException.
      return new ChatHeaderBinding((FrameLayout) rootView, avatar, header, infoButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
