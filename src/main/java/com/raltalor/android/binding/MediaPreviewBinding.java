/*
 * Binds the media preview widget's layout: an audio ImageView, a SimpleDraweeView image and a
 * FrameLayout that serves as the remove control. The root is a FrameLayout. inflate creates the
 * layout from its resource and passes the root to bind, which resolves the three children by id
 * and stops at the first one missing. Only the three-argument inflate exists, so the caller always
 * chooses the parent and the attach behaviour.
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

public final class MediaPreviewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView mediaPreviewAudio;

  @NonNull
  public final SimpleDraweeView mediaPreviewImage;

  @NonNull
  public final FrameLayout mediaPreviewRemove;

  private MediaPreviewBinding(@NonNull FrameLayout rootView, @NonNull ImageView mediaPreviewAudio,
      @NonNull SimpleDraweeView mediaPreviewImage, @NonNull FrameLayout mediaPreviewRemove) {
    this.rootView = rootView;
    this.mediaPreviewAudio = mediaPreviewAudio;
    this.mediaPreviewImage = mediaPreviewImage;
    this.mediaPreviewRemove = mediaPreviewRemove;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MediaPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that bind receives the widget's own root. The parent is still
    // passed so its layout parameters are applied, and if attachToParent is true the view is added
    // to it afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.widget_new_media_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MediaPreviewBinding bind(@NonNull View rootView) {
    int id;
    // On a missing view the block is left with id holding that view's id. For example, if
    // mediaPreviewImage is absent, mediaPreviewRemove is never searched and the message names
    // mediaPreviewImage.
    missingId: {
      id = R.id.mediaPreviewAudio;
      ImageView mediaPreviewAudio = rootView.findViewById(id);
      if (mediaPreviewAudio == null) {
        break missingId;
      }

      id = R.id.mediaPreviewImage;
      SimpleDraweeView mediaPreviewImage = rootView.findViewById(id);
      if (mediaPreviewImage == null) {
        break missingId;
      }

      id = R.id.mediaPreviewRemove;
      FrameLayout mediaPreviewRemove = rootView.findViewById(id);
      if (mediaPreviewRemove == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only after all three children are found. A root of another
      // type throws ClassCastException here instead of the missing-view error.
      return new MediaPreviewBinding((FrameLayout) rootView, mediaPreviewAudio, mediaPreviewImage,
          mediaPreviewRemove);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
