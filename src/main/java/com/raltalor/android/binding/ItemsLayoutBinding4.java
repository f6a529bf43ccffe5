package com.raltalor.android.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.raltalor.android.common.view.customviews.ItemsLayout;

/**
 * Binding whose only view is the root itself, which must be an ItemsLayout.
 */
public final class ItemsLayoutBinding4 implements ViewBinding {
  @NonNull
  private final ItemsLayout rootView;

  @NonNull
  public final ItemsLayout itemsLayout;

  private ItemsLayoutBinding4(@NonNull ItemsLayout rootView,
      @NonNull ItemsLayout itemsLayout) {
    this.rootView = rootView;
    this.itemsLayout = itemsLayout;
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
  public static ItemsLayoutBinding4 bind(@NonNull View view) {
    // Null is rejected explicitly with the message "rootView".
    if (view == null) {
      throw new NullPointerException("rootView");
    }

    // itemsLayout and rootView are the same object; any other view type throws ClassCastException
    // here.
    ItemsLayout itemsLayout = (ItemsLayout) view;

    return new ItemsLayoutBinding4((ItemsLayout) view, itemsLayout);
  }
}
