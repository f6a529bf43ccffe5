/*
 * Builds and binds the stats screen's layout. inflate creates the view tree from
 * R.layout.fragment_stats, optionally attaches it to a parent, and passes it to bind. bind finds
 * nine child views by id and stores them, with the root, in final fields. When bind returns a
 * binding, every field holds a view, so callers read the public fields and getRoot without further
 * lookups.
 */
package com.raltalor.android.databinding;

import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.raltalor.android.R;
import com.github.mikephil.charting.charts.BarChart;

/**
 * View references for a layout rooted in a NestedScrollView.
 */
public final class FragmentStatsBinding implements ViewBinding {
  /**
   * Kept private. getRootView exposes it as a NestedScrollView and getRoot as a plain View, and
   * both return this same object.
   */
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

  private FragmentStatsBinding(@NonNull NestedScrollView rootView, @NonNull LinearLayout generalSection,
      @NonNull LinearLayout pfContainer, @NonNull LinearLayout profit,
      @NonNull BarChart profitChart, @NonNull TextView resetView,
      @NonNull LinearLayout sportSection, @NonNull LinearLayout sportsContainer,
      @NonNull LinearLayout warning, @NonNull TextView warningLabel) {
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

  @NonNull
  public NestedScrollView getRootView() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return getRootView();
  }

  @NonNull
  public static FragmentStatsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent and false means no parent layout params are applied and the tree stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStatsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false even when a parent is given. The parent still supplies
    // layout params, and attaching is done only through addView below. With attach set to true,
    // inflate would return the parent instead, and bind would then look up ids starting from the
    // wrong view.
    View root = inflater.inflate(R.layout.fragment_stats, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here, before bind
      // runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStatsBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so the error path after the block can still read the last
    // id assigned.
    int id;
    // Nine required children are looked up in this order. The first one missing ends the block
    // with id still holding its value.
    missingId: {
      id = R.id.statsGeneralSection;
      // Every lookup uses an explicit cast, so a view with the right id but the wrong class throws
      // ClassCastException rather than being treated as missing.
      LinearLayout generalSection = (LinearLayout) rootView.findViewById(id);
      if (generalSection == null) {
        break missingId;
      }

      id = R.id.statsPFContainer;
      LinearLayout pfContainer = (LinearLayout) rootView.findViewById(id);
      if (pfContainer == null) {
        break missingId;
      }

      id = R.id.statsProfit;
      LinearLayout profit = (LinearLayout) rootView.findViewById(id);
      if (profit == null) {
        break missingId;
      }

      id = R.id.statsProfitChart;
      // A view with this id but another type fails here with ClassCastException, not with the
      // missing-view message.
      BarChart profitChart = (BarChart) rootView.findViewById(id);
      if (profitChart == null) {
        break missingId;
      }

      id = R.id.statsResetView;
      TextView resetView = (TextView) rootView.findViewById(id);
      if (resetView == null) {
        break missingId;
      }

      id = R.id.statsSportSection;
      LinearLayout sportSection = (LinearLayout) rootView.findViewById(id);
      if (sportSection == null) {
        break missingId;
      }

      id = R.id.statsSportsContainer;
      LinearLayout sportsContainer = (LinearLayout) rootView.findViewById(id);
      if (sportsContainer == null) {
        break missingId;
      }

      id = R.id.statsWarning;
      LinearLayout warning = (LinearLayout) rootView.findViewById(id);
      if (warning == null) {
        break missingId;
      }

      id = R.id.statsWarningLabel;
      TextView warningLabel = (TextView) rootView.findViewById(id);
      if (warningLabel == null) {
        break missingId;
      }

      // The root must be a NestedScrollView. This cast runs last, after all children are found.
      return new FragmentStatsBinding((NestedScrollView) rootView, generalSection, pfContainer, profit,
          profitChart, resetView, sportSection, sportsContainer, warning, warningLabel);
    }
    // This is unchecked, so callers declare nothing. The message reads e.g. "Missing required view
    // with ID: com.raltalor.android:id/statsWarning".
    String missingId = rootView.getResources().getResourceName(id);
    // Any views found before the failure are dropped, and no partial binding is returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
