/*
 * Collects the views of the link preview widget: an image, a title, a URL text and the
 * LinearLayout that contains them, all under a FrameLayout root. inflate creates the tree from
 * R.layout.widget_link_preview and passes it to bind. bind finds each child by ID in a fixed order
 * and throws with the resource name of the first one missing. Only the three-argument inflate
 * exists here, so callers must name the parent and say whether to attach.
 */
package com.raltalor.android.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.raltalor.android.R;
import com.facebook.drawee.view.SimpleDraweeView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class LinkPreviewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SimpleDraweeView previewImage;

  @NonNull
  public final LinearLayout previewParent;

  @NonNull
  public final TextView previewTitle;

  @NonNull
  public final TextView previewUrl;

  private LinkPreviewBinding(@NonNull FrameLayout rootView, @NonNull SimpleDraweeView previewImage,
      @NonNull LinearLayout previewParent, @NonNull TextView previewTitle,
      @NonNull TextView previewUrl) {
    this.rootView = rootView;
    this.previewImage = previewImage;
    this.previewParent = previewParent;
    this.previewTitle = previewTitle;
    this.previewUrl = previewUrl;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LinkPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the widget's own root; the parent only supplies layout
    // params.
    View root = inflater.inflate(R.layout.widget_link_preview, parent, false);
    // A true flag with a null parent fails on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LinkPreviewBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID for the error below.
    int id;
    missingId: {
      // The first missing ID ends the search and later views are not checked, so adding one
      // missing view may expose the next.
      id = R.id.previewImage;
      SimpleDraweeView previewImage = rootView.findViewById(id);
      if (previewImage == null) {
        break missingId;
      }

      id = R.id.previewParent;
      LinearLayout previewParent = rootView.findViewById(id);
      if (previewParent == null) {
        break missingId;
      }

      id = R.id.previewTitle;
      TextView previewTitle = rootView.findViewById(id);
      if (previewTitle == null) {
        break missingId;
      }

      id = R.id.previewUrl;
      TextView previewUrl = rootView.findViewById(id);
      if (previewUrl == null) {
        break missingId;
      }

      // A root that is not a FrameLayout throws ClassCastException at this cast.
      return new LinkPreviewBinding((FrameLayout) rootView, previewImage, previewParent, previewTitle, previewUrl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
