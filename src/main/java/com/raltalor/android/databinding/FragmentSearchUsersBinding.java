/*
 * Wraps the search users layout, whose root is an ItemsLayout bound as the single field
 * itemsLayout. inflate creates the layout and calls bind, which checks for null and casts the root
 * without calling findViewById. So both fields hold one object.
 */
package com.raltalor.android.databinding;

import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;

import android.view.View;

import androidx.annotation.NonNull;

import com.raltalor.android.R;
import com.raltalor.android.common.view.customviews.ItemsLayout;

public final class FragmentSearchUsersBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final ItemsLayout rootView;

  @NonNull
  public final ItemsLayout itemsLayout;

  private FragmentSearchUsersBinding(@NonNull ItemsLayout rootView, @NonNull ItemsLayout itemsLayout) {
    this.rootView = rootView;
    this.itemsLayout = itemsLayout;
  }

  /**
   * Declared with the narrower ItemsLayout return type, so callers get the layout without casting.
   */
  @Override
  @NonNull
  public ItemsLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchUsersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchUsersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, addView below attaches this view and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_search_users, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchUsersBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException here.
    ItemsLayout itemsLayout = (ItemsLayout) rootView;

    return new FragmentSearchUsersBinding((ItemsLayout) rootView, itemsLayout);
  }
}
