/*
 * Wraps a layout whose only bound view is its ItemsLayout root, so bind performs no lookups and
 * cannot fail on a missing child.
 */
package com.raltalor.android.databinding;

import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.raltalor.android.R;

import com.raltalor.android.common.view.customviews.ItemsLayout;

import java.util.Objects;

public final class FragmentCategoryMarketsBinding implements ViewBinding {
  @NonNull
  private final ItemsLayout rootView;

  @NonNull
  public final ItemsLayout container;

  private FragmentCategoryMarketsBinding(@NonNull ItemsLayout rootView, @NonNull ItemsLayout container) {
    this.rootView = rootView;
    this.container = container;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Declared as View to satisfy ViewBinding; getRootLayout returns the same object typed as
    // ItemsLayout.
    return getRootLayout();
  }

  @NonNull
  public ItemsLayout getRootLayout() {
    return rootView;
  }

  @NonNull
  public static FragmentCategoryMarketsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCategoryMarketsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_category_markets, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCategoryMarketsBinding bind(@NonNull View rootView) {
    // A null rootView fails here with a NullPointerException whose message is rootView.
    Objects.requireNonNull(rootView, "rootView");

    // A root of any other type throws ClassCastException.
    ItemsLayout container = (ItemsLayout) rootView;

    // container is the root itself, so both fields refer to one instance.
    return new FragmentCategoryMarketsBinding(container, container);
  }
}
