package com.raltalor.android.binding;

import android.view.View;

import androidx.annotation.NonNull;

import com.raltalor.android.common.view.customviews.ItemsLayout;

public final class ItemsLayoutRootBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final ItemsLayout rootView;

  @NonNull
  public final ItemsLayout itemsLayout;

  private ItemsLayoutRootBinding(@NonNull ItemsLayout rootView, @NonNull ItemsLayout itemsLayout) {
    this.rootView = rootView;
    this.itemsLayout = itemsLayout;
  }

  @Override
  @NonNull
  public ItemsLayout getRoot() {
    return rootView;
  }

  /**
   * There are no children to look up, because the root itself is the ItemsLayout. A root of
   * another type throws ClassCastException.
   */
  @NonNull
  public static ItemsLayoutRootBinding bind(@NonNull View rootView) {
    // Casting null does not throw, so without this check a null root would yield a binding with
    // null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    ItemsLayout itemsLayout = (ItemsLayout) rootView;

    return new ItemsLayoutRootBinding((ItemsLayout) rootView, itemsLayout);
  }
}
