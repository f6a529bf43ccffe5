/*
 * Binds the video widget. inflate builds the layout and can attach it to a parent, then bind takes
 * the root FrameLayout as widgetVideoRoot and finds the duration TextView, the widgetVideoFull
 * LinearLayout, the play ImageButton and the preview view under it. A missing child stops binding
 * with a NullPointerException that names its resource id, and the root itself is never looked up
 * by id.
 */
package com.raltalor.android.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.raltalor.android.R;
import com.facebook.drawee.view.SimpleDraweeView;

public final class VideoWidgetBinding implements ViewBinding {
  private final FrameLayout rootView;

  /**
   * This is the root view itself, so it and getRoot return the same FrameLayout.
   */
  public final FrameLayout widgetVideoRoot;

  public final TextView widgetVideoDuration;

  public final LinearLayout widgetVideoFull;

  public final ImageButton widgetVideoPlay;

  public final SimpleDraweeView widgetVideoPreview;

  private VideoWidgetBinding(FrameLayout rootView, FrameLayout widgetVideoRoot,
      TextView widgetVideoDuration, LinearLayout widgetVideoFull, ImageButton widgetVideoPlay,
      SimpleDraweeView widgetVideoPreview) {
    this.rootView = rootView;
    this.widgetVideoRoot = widgetVideoRoot;
    this.widgetVideoDuration = widgetVideoDuration;
    this.widgetVideoFull = widgetVideoFull;
    this.widgetVideoPlay = widgetVideoPlay;
    this.widgetVideoPreview = widgetVideoPreview;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static VideoWidgetBinding bind(View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      // The cast runs before id is first assigned, so a root that is not a FrameLayout throws
      // ClassCastException. No break may go above the first id assignment, since id must be
      // definitely assigned at the throw.
      FrameLayout widgetVideoRoot = (FrameLayout) rootView;

      id = R.id.widgetVideoDuration;
      TextView widgetVideoDuration = rootView.findViewById(id);
      if (widgetVideoDuration == null) {
        break missingId;
      }

      id = R.id.widgetVideoFull;
      LinearLayout widgetVideoFull = rootView.findViewById(id);
      if (widgetVideoFull == null) {
        break missingId;
      }

      id = R.id.widgetVideoPlay;
      ImageButton widgetVideoPlay = rootView.findViewById(id);
      if (widgetVideoPlay == null) {
        break missingId;
      }

      id = R.id.widgetVideoPreview;
      // SimpleDraweeView is a Fresco view; a view of another class with this id fails here with
      // ClassCastException rather than the missing-view message.
      SimpleDraweeView widgetVideoPreview = rootView.findViewById(id);
      if (widgetVideoPreview == null) {
        break missingId;
      }

      return new VideoWidgetBinding((FrameLayout) rootView, widgetVideoRoot, widgetVideoDuration,
          widgetVideoFull, widgetVideoPlay, widgetVideoPreview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static VideoWidgetBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.widget_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
