/*
 * Binds the widget_stats_sport_view layout: a LinearLayout root with a sportTitle TextView and a
 * sportValues WidgetStatsRowView. inflate builds the tree and calls bind. bind finds both ids in
 * that order and throws with the first missing id's resource name.
 */
package com.raltalor.android.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raltalor.android.R;
import com.raltalor.android.common.view.customviews.stats.WidgetStatsRowView;

public final class WidgetStatsSportViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView sportTitle;

  /**
   * The view with this id must be a WidgetStatsRowView or a subclass, or the assignment in bind
   * throws ClassCastException.
   */
  @NonNull
  public final WidgetStatsRowView sportValues;

  private WidgetStatsSportViewBinding(@NonNull LinearLayout rootView, @NonNull TextView sportTitle,
      @NonNull WidgetStatsRowView sportValues) {
    this.rootView = rootView;
    this.sportTitle = sportTitle;
    this.sportValues = sportValues;
  }

  @Override
  @NonNull
  public View getRoot() {
    return getRootLayout();
  }

  @NonNull
  public LinearLayout getRootLayout() {
    return rootView;
  }

  @NonNull
  public static WidgetStatsSportViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the layout root is returned while parent still supplies
    // LayoutParams; attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.widget_stats_sport_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetStatsSportViewBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      // sportTitle is checked first, so if both ids are missing the message names only sportTitle.
      id = R.id.sportTitle;
      TextView sportTitle = rootView.findViewById(id);
      if (sportTitle == null) {
        break missingId;
      }

      id = R.id.sportValues;
      WidgetStatsRowView sportValues = rootView.findViewById(id);
      if (sportValues == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, even after both lookups
      // succeed.
      return new WidgetStatsSportViewBinding((LinearLayout) rootView, sportTitle, sportValues);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never hold a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
