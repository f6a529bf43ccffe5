/*
 * Wraps a layout made of one FrameLayout, exposed both as the root and as frame; bind does no
 * child lookup.
 */
package com.raltalor.android.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import java.util.Objects;

public final class SingleFrameBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout frame;

  private SingleFrameBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout frame) {
    this.rootView = rootView;
    this.frame = frame;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SingleFrameBinding bind(@NonNull View rootView) {
    // Without this check a null root would cast without error and produce a binding holding nulls.
    Objects.requireNonNull(rootView, "rootView");

    FrameLayout frame = (FrameLayout) rootView;

    return new SingleFrameBinding((FrameLayout) rootView, frame);
  }
}
