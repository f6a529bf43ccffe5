/*
 * Binds widget_tips_history, whose root LinearLayout is itself the tips list. bind therefore does
 * no child lookups: it throws NullPointerException with message rootView on null, and otherwise
 * exposes the one view as both getRoot() and tipsList.
 */
package com.raltalor.android.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.raltalor.android.R;

public final class TipsHistoryWidgetBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout tipsList;

  private TipsHistoryWidgetBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout tipsList) {
    this.rootView = rootView;
    this.tipsList = tipsList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TipsHistoryWidgetBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    LinearLayout tipsList = (LinearLayout) rootView;

    return new TipsHistoryWidgetBinding((LinearLayout) rootView, tipsList);
  }

  @NonNull
  public static TipsHistoryWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is added by hand after inflating with attach false, so attachToParent true needs a
    // non-null parent; with it false, the root comes back unattached.
    View root = inflater.inflate(R.layout.widget_tips_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
