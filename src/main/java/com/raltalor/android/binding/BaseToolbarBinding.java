/*
 * Wraps a view that is itself a Toolbar so it can be passed around as a ViewBinding; bind casts
 * the given view, and that one Toolbar object serves as both the root and the toolbar field.
 */
package com.raltalor.android.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import java.util.Objects;

public final class BaseToolbarBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final Toolbar toolbar;

  private BaseToolbarBinding(@NonNull Toolbar rootView, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.toolbar = toolbar;
  }

  @NonNull
  public Toolbar getRootView() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return getRootView();
  }

  @NonNull
  public static BaseToolbarBinding bind(@NonNull View rootView) {
    Objects.requireNonNull(rootView, "rootView");

    // The cast throws ClassCastException unless rootView is a Toolbar; no child lookup is done.
    Toolbar toolbar = (Toolbar) rootView;

    return new BaseToolbarBinding(toolbar, toolbar);
  }
}
