/*
 * Wraps R.layout.button_border_icon, whose root must be a FrameLayout holding a LinearLayout, an
 * ImageView and a TextView found by id. inflate creates the tree and passes the root to bind,
 * which resolves the children in a fixed order and builds the holder. The root is exposed twice,
 * as rootFrame and through getRoot, and both are the same object.
 */
package com.raltalor.android.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raltalor.android.R;

public final class ButtonBorderIconBinding implements ViewBinding {
  public final LinearLayout bbiClickView;

  public final ImageView bbiIcon;

  public final TextView bbiTitle;

  public final FrameLayout rootFrame;

  private final FrameLayout rootView;

  private ButtonBorderIconBinding(
      @NonNull final FrameLayout rootView,
      @NonNull final FrameLayout rootFrame,
      @NonNull final LinearLayout bbiClickView,
      @NonNull final ImageView bbiIcon,
      @NonNull final TextView bbiTitle
  ) {
    this.rootView = rootView;
    this.rootFrame = rootFrame;
    this.bbiClickView = bbiClickView;
    this.bbiIcon = bbiIcon;
    this.bbiTitle = bbiTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ButtonBorderIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. The add below runs when attachToParent is true, and
    // then parent must be non-null.
    View root = inflater.inflate(R.layout.button_border_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ButtonBorderIconBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      // The cast comes before any lookup. A root of another type throws ClassCastException even
      // when all children exist, and the missing-id report is never reached.
      FrameLayout rootFrame = (FrameLayout) rootView;

      id = R.id.bbiClickView;
      // If a view with this id exists but is not a LinearLayout, the assignment from the generic
      // findViewById throws ClassCastException instead of taking the missing-view path.
      LinearLayout bbiClickView = rootView.findViewById(id);
      if (bbiClickView == null) {
        break missingId;
      }

      id = R.id.bbiIcon;
      ImageView bbiIcon = rootView.findViewById(id);
      if (bbiIcon == null) {
        break missingId;
      }

      id = R.id.bbiTitle;
      TextView bbiTitle = rootView.findViewById(id);
      if (bbiTitle == null) {
        break missingId;
      }

      return new ButtonBorderIconBinding((FrameLayout) rootView, rootFrame, bbiClickView, bbiIcon,
          bbiTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
