/*
 * Gives typed access to the views of the widget_filter_bar_item layout: the FrameLayout root and
 * the TextView with id filterBarItemText. inflate builds the tree and attaches it only when asked,
 * then hands it to bind, which looks up the text view and throws when it is absent, so a returned
 * binding never holds a null view.
 */
package com.raltalor.android.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raltalor.android.R;

public final class FilterBarItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout layout;

  @NonNull
  public final TextView textView;

  private FilterBarItemBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout layout,
      @NonNull TextView textView) {
    this.rootView = rootView;
    this.layout = layout;
    this.textView = textView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterBarItemBinding bind(@NonNull View rootView) {
    // Throws ClassCastException unless the root is a FrameLayout; the same object fills both
    // rootView and layout.
    FrameLayout layout = (FrameLayout) rootView;

    TextView textView = rootView.findViewById(R.id.filterBarItemText);
    if (textView == null) {
      String missingId = rootView.getResources().getResourceName(R.id.filterBarItemText);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new FilterBarItemBinding((FrameLayout) rootView, layout, textView);
  }

  @NonNull
  public static FilterBarItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps the returned view the inflated root rather than the parent;
    // addView then attaches it when asked.
    View root = inflater.inflate(R.layout.widget_filter_bar_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
