/*
 * Wraps the search events layout, whose ItemsLayout root is the only bound view. inflate builds
 * the layout, and bind casts the root without any id lookup, so rootView and itemsLayout are one
 * object.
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

public final class FragmentSearchEventsBinding implements ViewBinding {
  @NonNull
  private final ItemsLayout rootView;

  @NonNull
  public final ItemsLayout itemsLayout;

  private FragmentSearchEventsBinding(@NonNull ItemsLayout rootView,
      @NonNull ItemsLayout itemsLayout) {
    this.rootView = rootView;
    this.itemsLayout = itemsLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the same object as getRootLayout, typed only as View to meet the interface.
    return getRootLayout();
  }

  @NonNull
  public ItemsLayout getRootLayout() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchEventsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchEventsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_search_events, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchEventsBinding bind(@NonNull View view) {
    // Rejects null explicitly so the exception names rootView, even though the parameter here is
    // called view.
    if (view == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not an ItemsLayout.
    ItemsLayout itemsLayout = (ItemsLayout) view;

    return new FragmentSearchEventsBinding((ItemsLayout) view, itemsLayout);
  }
}
