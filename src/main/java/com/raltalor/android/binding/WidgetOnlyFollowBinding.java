/*
 * Wraps a layout whose root is a single TextView, so root and text are the same view. inflate adds
 * the view to the parent by hand when asked and then calls bind.
 */
package com.raltalor.android.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raltalor.android.R;

import java.util.Objects;

public final class WidgetOnlyFollowBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView text;

  private WidgetOnlyFollowBinding(@NonNull TextView rootView, @NonNull TextView text) {
    this.rootView = rootView;
    this.text = text;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetOnlyFollowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached so the returned view is the TextView itself; passing true with a
    // null parent throws at addView.
    View root = inflater.inflate(R.layout.widget_only_follow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetOnlyFollowBinding bind(@NonNull View rootView) {
    // A null root would otherwise cast to null without error and leave both fields null.
    Objects.requireNonNull(rootView, "rootView");

    TextView text = (TextView) rootView;

    return new WidgetOnlyFollowBinding((TextView) rootView, text);
  }
}
