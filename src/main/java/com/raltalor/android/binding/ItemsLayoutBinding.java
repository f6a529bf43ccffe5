package com.raltalor.android.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.raltalor.android.common.view.customviews.ItemsLayout;

import java.util.Objects;

/**
 * Binding for a layout whose only view is its ItemsLayout root; rootView and container are the
 * same object.
 */
public final class ItemsLayoutBinding implements ViewBinding {
  @NonNull
  private final ItemsLayout rootView;

  @NonNull
  public final ItemsLayout container;

  private ItemsLayoutBinding(@NonNull ItemsLayout rootView, @NonNull ItemsLayout container) {
    this.rootView = rootView;
    this.container = container;
  }

  @Override
  @NonNull
  public View getRoot() {
    return getRootLayout();
  }

  @NonNull
  public ItemsLayout getRootLayout() {
    return rootView;
  }

  @NonNull
  public static ItemsLayoutBinding bind(@NonNull View rootView) {
    // Fails at once with a NullPointerException naming rootView; a root that is not an ItemsLayout
    // throws ClassCastException at the next line.
    Objects.requireNonNull(rootView, "rootView");

    ItemsLayout container = (ItemsLayout) rootView;

    return new ItemsLayoutBinding(container, container);
  }
}
