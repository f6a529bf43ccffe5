/*
 * Binds one message item view whose LinearLayout root holds views for several message kinds
 * (audio, photo, text with link preview, tip and video) plus left and right avatars and the
 * owner's username. Only bind is offered, so the caller supplies a view already inflated. bind
 * checks all twenty-four ids in a fixed order and throws a NullPointerException naming the first
 * one absent, so the layout must contain every kind's views at once.
 */
package com.raltalor.android.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.raltalor.android.R;
import com.raltalor.android.common.view.customviews.WidgetAvatar;
import com.raltalor.android.common.view.customviews.WidgetExpandableText;
import com.raltalor.android.common.view.customviews.WidgetFloatingText;
import com.raltalor.android.common.view.customviews.media.WidgetAudio;
import com.raltalor.android.posts.view.customviews.WidgetLinkPreview;
import com.raltalor.android.posts.view.customviews.WidgetMultipleTip;
import com.facebook.drawee.view.SimpleDraweeView;

public final class MessageItemBinding implements ViewBinding {
  /**
   * Not looked up by id; bind casts the given view, so the field is exactly the object passed in.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout messageAudio;

  @NonNull
  public final TextView messageAudioTime;

  @NonNull
  public final WidgetAudio messageAudioWidget;

  /**
   * Both avatars are required; bind fails if either the left or the right one is absent, so a
   * layout must keep both views.
   */
  @NonNull
  public final WidgetAvatar messageAvatarLeft;

  @NonNull
  public final WidgetAvatar messageAvatarRight;

  @NonNull
  public final LinearLayout messageBackground;

  @NonNull
  public final LinearLayout messageContainer;

  @NonNull
  public final TextView messageOwnerUsername;

  /**
   * Found by id like the others; since findViewById also matches the view it is called on, this
   * could be the root itself if the root carries this id.
   */
  @NonNull
  public final LinearLayout messageParent;

  @NonNull
  public final FrameLayout messagePhoto;

  @NonNull
  public final TextView messagePhotoRejected;

  @NonNull
  public final WidgetFloatingText messagePhotoTime;

  @NonNull
  public final SimpleDraweeView messagePhotoWidget;

  @NonNull
  public final LinearLayout messageText;

  @NonNull
  public final WidgetLinkPreview messageTextPreview;

  @NonNull
  public final TextView messageTextTime;

  @NonNull
  public final WidgetExpandableText messageTextTitle;

  @NonNull
  public final FrameLayout messageTip;

  @NonNull
  public final WidgetFloatingText messageTipTime;

  @NonNull
  public final WidgetMultipleTip messageTipWidget;

  @NonNull
  public final FrameLayout messageVideo;

  @NonNull
  public final SimpleDraweeView messageVideoPhoto;

  @NonNull
  public final ImageView messageVideoPlay;

  @NonNull
  public final WidgetFloatingText messageVideoTime;

  private MessageItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout messageAudio,
      @NonNull TextView messageAudioTime, @NonNull WidgetAudio messageAudioWidget,
      @NonNull WidgetAvatar messageAvatarLeft, @NonNull WidgetAvatar messageAvatarRight,
      @NonNull LinearLayout messageBackground, @NonNull LinearLayout messageContainer,
      @NonNull TextView messageOwnerUsername, @NonNull LinearLayout messageParent,
      @NonNull FrameLayout messagePhoto, @NonNull TextView messagePhotoRejected,
      @NonNull WidgetFloatingText messagePhotoTime,
      @NonNull SimpleDraweeView messagePhotoWidget, @NonNull LinearLayout messageText,
      @NonNull WidgetLinkPreview messageTextPreview, @NonNull TextView messageTextTime,
      @NonNull WidgetExpandableText messageTextTitle, @NonNull FrameLayout messageTip,
      @NonNull WidgetFloatingText messageTipTime, @NonNull WidgetMultipleTip messageTipWidget,
      @NonNull FrameLayout messageVideo, @NonNull SimpleDraweeView messageVideoPhoto,
      @NonNull ImageView messageVideoPlay, @NonNull WidgetFloatingText messageVideoTime) {
    this.rootView = rootView;
    this.messageAudio = messageAudio;
    this.messageAudioTime = messageAudioTime;
    this.messageAudioWidget = messageAudioWidget;
    this.messageAvatarLeft = messageAvatarLeft;
    this.messageAvatarRight = messageAvatarRight;
    this.messageBackground = messageBackground;
    this.messageContainer = messageContainer;
    this.messageOwnerUsername = messageOwnerUsername;
    this.messageParent = messageParent;
    this.messagePhoto = messagePhoto;
    this.messagePhotoRejected = messagePhotoRejected;
    this.messagePhotoTime = messagePhotoTime;
    this.messagePhotoWidget = messagePhotoWidget;
    this.messageText = messageText;
    this.messageTextPreview = messageTextPreview;
    this.messageTextTime = messageTextTime;
    this.messageTextTitle = messageTextTitle;
    this.messageTip = messageTip;
    this.messageTipTime = messageTipTime;
    this.messageTipWidget = messageTipWidget;
    this.messageVideo = messageVideo;
    this.messageVideoPhoto = messageVideoPhoto;
    this.messageVideoPlay = messageVideoPlay;
    this.messageVideoTime = messageVideoTime;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Delegates to getRootLayout so both return the same LinearLayout; getRoot only widens the
    // type to View for ViewBinding callers.
    return getRootLayout();
  }

  @NonNull
  public LinearLayout getRootLayout() {
    return rootView;
  }

  /**
   * Checks ids in field order: audio first, then avatars, background, container, username, parent,
   * photo, text, tip and video; reordering the checks changes only which id is named when several
   * are missing.
   */
  @NonNull
  public static MessageItemBinding bind(@NonNull View rootView) {
    // id carries the last id tried out of the block, so the exception names the failing view.
    int id;
    missingId: {
      // findViewById searches rootView and its whole subtree; a view with this id anywhere below
      // satisfies the check.
      id = R.id.messageAudio;
      LinearLayout messageAudio = rootView.findViewById(id);
      if (messageAudio == null) {
        break missingId;
      }

      id = R.id.messageAudioTime;
      TextView messageAudioTime = rootView.findViewById(id);
      if (messageAudioTime == null) {
        break missingId;
      }

      id = R.id.messageAudioWidget;
      // findViewById's generic return is cast on assignment, so a view with this id but another
      // class throws ClassCastException here, not the missing-id NullPointerException.
      WidgetAudio messageAudioWidget = rootView.findViewById(id);
      if (messageAudioWidget == null) {
        break missingId;
      }

      id = R.id.messageAvatarLeft;
      WidgetAvatar messageAvatarLeft = rootView.findViewById(id);
      if (messageAvatarLeft == null) {
        break missingId;
      }

      id = R.id.messageAvatarRight;
      WidgetAvatar messageAvatarRight = rootView.findViewById(id);
      if (messageAvatarRight == null) {
        break missingId;
      }

      id = R.id.messageBackground;
      LinearLayout messageBackground = rootView.findViewById(id);
      if (messageBackground == null) {
        break missingId;
      }

      id = R.id.messageContainer;
      LinearLayout messageContainer = rootView.findViewById(id);
      if (messageContainer == null) {
        break missingId;
      }

      id = R.id.messageOwnerUsername;
      TextView messageOwnerUsername = rootView.findViewById(id);
      if (messageOwnerUsername == null) {
        break missingId;
      }

      id = R.id.messageParent;
      LinearLayout messageParent = rootView.findViewById(id);
      if (messageParent == null) {
        break missingId;
      }

      id = R.id.messagePhoto;
      FrameLayout messagePhoto = rootView.findViewById(id);
      if (messagePhoto == null) {
        break missingId;
      }

      id = R.id.messagePhotoRejected;
      TextView messagePhotoRejected = rootView.findViewById(id);
      if (messagePhotoRejected == null) {
        break missingId;
      }

      id = R.id.messagePhotoTime;
      WidgetFloatingText messagePhotoTime = rootView.findViewById(id);
      if (messagePhotoTime == null) {
        break missingId;
      }

      id = R.id.messagePhotoWidget;
      SimpleDraweeView messagePhotoWidget = rootView.findViewById(id);
      if (messagePhotoWidget == null) {
        break missingId;
      }

      id = R.id.messageText;
      LinearLayout messageText = rootView.findViewById(id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.messageTextPreview;
      WidgetLinkPreview messageTextPreview = rootView.findViewById(id);
      if (messageTextPreview == null) {
        break missingId;
      }

      id = R.id.messageTextTime;
      TextView messageTextTime = rootView.findViewById(id);
      if (messageTextTime == null) {
        break missingId;
      }

      id = R.id.messageTextTitle;
      WidgetExpandableText messageTextTitle = rootView.findViewById(id);
      if (messageTextTitle == null) {
        break missingId;
      }

      id = R.id.messageTip;
      FrameLayout messageTip = rootView.findViewById(id);
      if (messageTip == null) {
        break missingId;
      }

      id = R.id.messageTipTime;
      WidgetFloatingText messageTipTime = rootView.findViewById(id);
      if (messageTipTime == null) {
        break missingId;
      }

      id = R.id.messageTipWidget;
      WidgetMultipleTip messageTipWidget = rootView.findViewById(id);
      if (messageTipWidget == null) {
        break missingId;
      }

      id = R.id.messageVideo;
      FrameLayout messageVideo = rootView.findViewById(id);
      if (messageVideo == null) {
        break missingId;
      }

      id = R.id.messageVideoPhoto;
      SimpleDraweeView messageVideoPhoto = rootView.findViewById(id);
      if (messageVideoPhoto == null) {
        break missingId;
      }

      id = R.id.messageVideoPlay;
      ImageView messageVideoPlay = rootView.findViewById(id);
      if (messageVideoPlay == null) {
        break missingId;
      }

      id = R.id.messageVideoTime;
      WidgetFloatingText messageVideoTime = rootView.findViewById(id);
      if (messageVideoTime == null) {
        break missingId;
      }

      // Reached only when all twenty-four lookups succeeded; the LinearLayout cast of the root
      // happens last, so a root of another type throws ClassCastException only after the lookups
      // pass.
      return new MessageItemBinding((LinearLayout) rootView, messageAudio, messageAudioTime,
          messageAudioWidget, messageAvatarLeft, messageAvatarRight, messageBackground,
          messageContainer, messageOwnerUsername, messageParent, messagePhoto, messagePhotoRejected,
          messagePhotoTime, messagePhotoWidget, messageText, messageTextPreview, messageTextTime,
          messageTextTitle, messageTip, messageTipTime, messageTipWidget, messageVideo,
          messageVideoPhoto, messageVideoPlay, messageVideoTime);
    }
    // getResourceName gives the full resource name, so a missing tip time view yields a message
    // ending with id/messageTipTime.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as soon as one view is absent, so no partly filled binding ever leaves bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
