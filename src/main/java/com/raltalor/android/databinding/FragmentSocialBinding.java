/*
 * Wraps the inflated fragment_social layout, whose root is an ItemsLayout, in a binding object
 * that exposes that root. The inflate overloads create the view tree and hand it to bind, which
 * casts the root and returns the binding. bind can also be called directly on a view tree inflated
 * elsewhere.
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

public final class FragmentSocialBinding implements ViewBinding {
  @NonNull
  private final ItemsLayout rootView;

  /**
   * Same object as rootView: the layout's root itself is exposed under this name.
   */
  @NonNull
  public final ItemsLayout items;

  private FragmentSocialBinding(@NonNull ItemsLayout rootView, @NonNull ItemsLayout items) {
    this.rootView = rootView;
    this.items = items;
  }

  @Override
  @NonNull
  public ItemsLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSocialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSocialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_social, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSocialBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not an ItemsLayout.
    ItemsLayout items = (ItemsLayout) rootView;

    return new FragmentSocialBinding((ItemsLayout) rootView, items);
  }
}
