package com.raltalor.android.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.raltalor.android.common.view.customviews.ItemsLayout;

/**
 * The root is an ItemsLayout with no child lookups, so items and getRoot() return the same view.
 */
public final class ItemsLayoutBinding3 implements ViewBinding {
  @NonNull
  private final ItemsLayout rootView;

  @NonNull
  public final ItemsLayout items;

  private ItemsLayoutBinding3(@NonNull ItemsLayout rootView, @NonNull ItemsLayout items) {
    this.rootView = rootView;
    this.items = items;
  }

  @Override
  @NonNull
  public ItemsLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemsLayoutBinding3 bind(@NonNull View rootView) {
    // Checked even though the parameter is marked @NonNull, because that annotation is not
    // enforced at run time.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    ItemsLayout items = (ItemsLayout) rootView;

    return new ItemsLayoutBinding3((ItemsLayout) rootView, items);
  }
}
