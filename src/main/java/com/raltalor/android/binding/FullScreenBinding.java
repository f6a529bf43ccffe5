/*
 * Binds the full-screen layout, whose root FrameLayout doubles as the content container and holds
 * a LinearLayout close control. inflate builds the view and hands it to bind, and the one-argument
 * inflate passes no parent and never attaches. Only the close control is looked up by id, so it is
 * the only view whose absence this binding can report.
 */
package com.raltalor.android.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.raltalor.android.R;

public final class FullScreenBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final LinearLayout closeFull;

  public final FrameLayout fullScreenContainer;

  private FullScreenBinding(FrameLayout rootView, LinearLayout closeFull,
      FrameLayout fullScreenContainer) {
    this.rootView = rootView;
    this.closeFull = closeFull;
    this.fullScreenContainer = fullScreenContainer;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static FullScreenBinding bind(View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.closeFull;
      LinearLayout closeFull = rootView.findViewById(id);
      if (closeFull == null) {
        break missingId;
      }

      // The container is the root itself, so fullScreenContainer and getRoot return the same
      // object; a root that is not a FrameLayout throws ClassCastException here.
      FrameLayout fullScreenContainer = (FrameLayout) rootView;

      return new FullScreenBinding((FrameLayout) rootView, closeFull, fullScreenContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static FullScreenBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FullScreenBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_full_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
