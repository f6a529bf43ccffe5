/*
 * Wraps a view that is itself a SmartDisplayCustomView, with no child lookups: bind checks for
 * null, casts the root and exposes the same object as both getRoot and smartDisplay.
 */
package com.raltalor.android.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.raltalor.android.common.view.customviews.SmartDisplayCustomView;

public final class SmartDisplayBinding implements ViewBinding {
  @NonNull
  private final SmartDisplayCustomView rootView;

  @NonNull
  public final SmartDisplayCustomView smartDisplay;

  private SmartDisplayBinding(@NonNull SmartDisplayCustomView rootView,
      @NonNull SmartDisplayCustomView smartDisplay) {
    this.rootView = rootView;
    this.smartDisplay = smartDisplay;
  }

  @Override
  @NonNull
  public SmartDisplayCustomView getRoot() {
    return rootView;
  }

  @NonNull
  public static SmartDisplayBinding bind(@NonNull View rootView) {
    // Without this check the cast would accept null and yield a binding holding null views; here
    // it fails at once with a NullPointerException naming the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    SmartDisplayCustomView smartDisplay = (SmartDisplayCustomView) rootView;

    return new SmartDisplayBinding((SmartDisplayCustomView) rootView, smartDisplay);
  }
}
