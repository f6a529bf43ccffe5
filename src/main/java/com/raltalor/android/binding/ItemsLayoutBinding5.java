package com.raltalor.android.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.raltalor.android.common.view.customviews.ItemsLayout;

/**
 * Binding whose root is the ItemsLayout itself, with no child lookups.
 */
public final class ItemsLayoutBinding5 implements ViewBinding {
  @NonNull
  private final ItemsLayout rootView;

  @NonNull
  public final ItemsLayout itemsLayout;

  private ItemsLayoutBinding5(@NonNull ItemsLayout rootView, @NonNull ItemsLayout itemsLayout) {
    this.rootView = rootView;
    this.itemsLayout = itemsLayout;
  }

  @Override
  @NonNull
  public ItemsLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemsLayoutBinding5 bind(@NonNull View rootView) {
    // Checked explicitly because there is no id to name. A null root fails here rather than at the
    // cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // itemsLayout and getRoot return the same view.
    ItemsLayout itemsLayout = (ItemsLayout) rootView;

    return new ItemsLayoutBinding5((ItemsLayout) rootView, itemsLayout);
  }
}
