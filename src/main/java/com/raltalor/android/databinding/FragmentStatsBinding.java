package com.raltalor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.github.mikephil.charting.charts.BarChart;
import com.raltalor.android.R;

/**
 * Binds R.layout.fragment_stats.
 */
public final class FragmentStatsBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LinearLayout generalSection;

  @NonNull
  public final LinearLayout pfContainer;

  @NonNull
  public final LinearLayout profit;

  @NonNull
  public final BarChart profitChart;

  @NonNull
  public final TextView resetView;

  @NonNull
  public final LinearLayout sportSection;

  @NonNull
  public final LinearLayout sportsContainer;

  @NonNull
  public final LinearLayout warning;

  @NonNull
  public final TextView warningLabel;

  private FragmentStatsBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout generalSection,
      @NonNull LinearLayout pfContainer,
      @NonNull LinearLayout profit,
      @NonNull BarChart profitChart,
      @NonNull TextView resetView,
      @NonNull LinearLayout sportSection,
      @NonNull LinearLayout sportsContainer,
      @NonNull LinearLayout warning,
      @NonNull TextView warningLabel) {
    this.rootView = rootView;
    this.generalSection = generalSection;
    this.pfContainer = pfContainer;
    this.profit = profit;
    this.profitChart = profitChart;
    this.resetView = resetView;
    this.sportSection = sportSection;
    this.sportsContainer = sportsContainer;
    this.warning = warning;
    this.warningLabel = warningLabel;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStatsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStatsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_stats, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStatsBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.statsGeneralSection;
      LinearLayout generalSection = rootView.findViewById(id);
      if (generalSection == null) {
        break missingId;
      }

      id = R.id.statsPFContainer;
      LinearLayout pfContainer = rootView.findViewById(id);
      if (pfContainer == null) {
        break missingId;
      }

      id = R.id.statsProfit;
      LinearLayout profit = rootView.findViewById(id);
      if (profit == null) {
        break missingId;
      }

      id = R.id.statsProfitChart;
      BarChart profitChart = rootView.findViewById(id);
      if (profitChart == null) {
        break missingId;
      }

      id = R.id.statsResetView;
      TextView resetView = rootView.findViewById(id);
      if (resetView == null) {
        break missingId;
      }

      id = R.id.statsSportSection;
      LinearLayout sportSection = rootView.findViewById(id);
      if (sportSection == null) {
        break missingId;
      }

      id = R.id.statsSportsContainer;
      LinearLayout sportsContainer = rootView.findViewById(id);
      if (sportsContainer == null) {
        break missingId;
      }

      id = R.id.statsWarning;
      LinearLayout warning = rootView.findViewById(id);
      if (warning == null) {
        break missingId;
      }

      id = R.id.statsWarningLabel;
      TextView warningLabel = rootView.findViewById(id);
      if (warningLabel == null) {
        break missingId;
      }

      return new FragmentStatsBinding((NestedScrollView) rootView, generalSection, pfContainer, profit, profitChart, resetView, sportSection, sportsContainer, warning, warningLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
