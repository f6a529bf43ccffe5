/*
 * Binds a LinearLayout root, also exposed as container, to two FrameLayouts and an ImageView whose
 * IDs begin with removeTip, plus a WidgetTip. bind casts the root first, then finds removeTip,
 * removeTipContainer, removeTipIcon and selectionTip by ID in that order. It throws a
 * NullPointerException naming the first absent ID.
 */
package com.raltalor.android.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.raltalor.android.R;
import com.raltalor.android.posts.view.customviews.WidgetTip;

public final class TipSelectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final FrameLayout removeTip;

  @NonNull
  public final FrameLayout removeTipContainer;

  @NonNull
  public final ImageView removeTipIcon;

  @NonNull
  public final WidgetTip selectionTip;

  private TipSelectionBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container,
      @NonNull FrameLayout removeTip, @NonNull FrameLayout removeTipContainer,
      @NonNull ImageView removeTipIcon, @NonNull WidgetTip selectionTip) {
    this.rootView = rootView;
    this.container = container;
    this.removeTip = removeTip;
    this.removeTipContainer = removeTipContainer;
    this.removeTipIcon = removeTipIcon;
    this.selectionTip = selectionTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TipSelectionBinding bind(@NonNull View rootView) {
    // Casting up front means a wrong root type throws ClassCastException before any ID check; the
    // same object is cast again as rootView when the holder is constructed.
    LinearLayout container = (LinearLayout) rootView;
    // Tracks the current lookup so the message after the block names the one that failed.
    int id;
    missingId: {
      id = R.id.removeTip;
      FrameLayout removeTip = (FrameLayout) rootView.findViewById(id);
      if (removeTip == null) {
        break missingId;
      }

      id = R.id.removeTipContainer;
      FrameLayout removeTipContainer = (FrameLayout) rootView.findViewById(id);
      if (removeTipContainer == null) {
        break missingId;
      }

      id = R.id.removeTipIcon;
      ImageView removeTipIcon = (ImageView) rootView.findViewById(id);
      if (removeTipIcon == null) {
        break missingId;
      }

      id = R.id.selectionTip;
      WidgetTip selectionTip = (WidgetTip) rootView.findViewById(id);
      if (selectionTip == null) {
        break missingId;
      }

      return new TipSelectionBinding((LinearLayout) rootView, container, removeTip,
          removeTipContainer, removeTipIcon, selectionTip);
    }
    // For example, with removeTip and removeTipContainer found but removeTipIcon absent, id is
    // R.id.removeTipIcon and selectionTip is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
