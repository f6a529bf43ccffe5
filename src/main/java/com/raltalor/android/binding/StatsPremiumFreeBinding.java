/*
 * Binds the widget_stats_premium_free_view layout: a LinearLayout root holding a PieChart, a title
 * TextView and a WidgetStatsRowView. inflate creates the view tree and passes it to bind, which
 * resolves the three descendants by ID in that order and throws naming the first one missing.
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
import com.github.mikephil.charting.charts.PieChart;

public final class StatsPremiumFreeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PieChart statsPFChart;

  @NonNull
  public final TextView statsPFTitle;

  @NonNull
  public final WidgetStatsRowView statsPFValues;

  private StatsPremiumFreeBinding(@NonNull LinearLayout rootView, @NonNull PieChart statsPFChart,
      @NonNull TextView statsPFTitle, @NonNull WidgetStatsRowView statsPFValues) {
    this.rootView = rootView;
    this.statsPFChart = statsPFChart;
    this.statsPFTitle = statsPFTitle;
    this.statsPFValues = statsPFValues;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StatsPremiumFreeBinding bind(@NonNull View rootView) {
    int id;
    // Each step assigns id, looks it up and breaks on null, so later lookups are skipped once one
    // fails.
    missingId: {
      id = R.id.statsPFChart;
      PieChart statsPFChart = (PieChart) rootView.findViewById(id);
      if (statsPFChart == null) {
        break missingId;
      }

      id = R.id.statsPFTitle;
      TextView statsPFTitle = (TextView) rootView.findViewById(id);
      if (statsPFTitle == null) {
        break missingId;
      }

      id = R.id.statsPFValues;
      WidgetStatsRowView statsPFValues = (WidgetStatsRowView) rootView.findViewById(id);
      if (statsPFValues == null) {
        break missingId;
      }

      // The root cast happens after the chart, title and values lookups, so a wrong root type
      // throws ClassCastException only when all three exist.
      return new StatsPremiumFreeBinding((LinearLayout) rootView, statsPFChart, statsPFTitle,
          statsPFValues);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static StatsPremiumFreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; any attaching is done by addView below, so bind receives
    // the inflated root rather than parent.
    View root = inflater.inflate(R.layout.widget_stats_premium_free_view, parent, false);
    // parent must be non-null whenever attachToParent is true, since it is dereferenced.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
