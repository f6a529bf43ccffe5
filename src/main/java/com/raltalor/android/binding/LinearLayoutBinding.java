/*
 * Binds a view that is itself the only reference kept: bind casts the given view to LinearLayout
 * and stores it as both root and rootContainer, so the two fields always name the same object.
 */
package com.raltalor.android.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LinearLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout rootContainer;

  private LinearLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout rootContainer) {
    this.rootView = rootView;
    this.rootContainer = rootContainer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return getRootLayout();
  }

  @NonNull
  public LinearLayout getRootLayout() {
    return rootView;
  }

  @NonNull
  public static LinearLayoutBinding bind(@NonNull View view) {
    // No id is looked up here, so this null check is the only guard; a view that is not a
    // LinearLayout fails at the cast below with ClassCastException.
    if (view == null) {
      throw new NullPointerException("rootView");
    }

    LinearLayout rootContainer = (LinearLayout) view;

    return new LinearLayoutBinding((LinearLayout) view, rootContainer);
  }
}
