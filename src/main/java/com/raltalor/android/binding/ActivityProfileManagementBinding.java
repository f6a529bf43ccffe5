/*
 * Binds the profile-management settings screen: a toolbar plus a column of setting-switch widgets
 * for channel privacy, follower visibility and a set of statistics toggles. Either inflate method
 * leads to bind. bind resolves the toolbar into a nested binding, checks each switch in turn, and
 * constructs the binding only when all are found. Callers read and wire the switches through the
 * public final fields; no switch state is kept here.
 */
package com.raltalor.android.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raltalor.android.R;
import com.raltalor.android.common.view.customviews.WidgetSettingSwitch;

public final class ActivityProfileManagementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BaseToolbarBinding baseToolbar;

  @NonNull
  public final WidgetSettingSwitch channelPrivate;

  /**
   * Refers to the same object as the root, not to a separate child.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final WidgetSettingSwitch showFollowers;

  @NonNull
  public final WidgetSettingSwitch showStats;

  @NonNull
  public final WidgetSettingSwitch showStatsBySport;

  @NonNull
  public final WidgetSettingSwitch showStatsFreeTips;

  @NonNull
  public final WidgetSettingSwitch showStatsPremiumTips;

  @NonNull
  public final WidgetSettingSwitch showStatsProfit;

  @NonNull
  public final WidgetSettingSwitch showStatsProfitChart;

  @NonNull
  public final WidgetSettingSwitch showStatsTipsHistory;

  @NonNull
  public final WidgetSettingSwitch showStatsYield;

  private ActivityProfileManagementBinding(@NonNull LinearLayout rootView,
      @NonNull BaseToolbarBinding baseToolbar, @NonNull WidgetSettingSwitch channelPrivate,
      @NonNull LinearLayout container, @NonNull WidgetSettingSwitch showFollowers,
      @NonNull WidgetSettingSwitch showStats, @NonNull WidgetSettingSwitch showStatsBySport,
      @NonNull WidgetSettingSwitch showStatsFreeTips,
      @NonNull WidgetSettingSwitch showStatsPremiumTips,
      @NonNull WidgetSettingSwitch showStatsProfit,
      @NonNull WidgetSettingSwitch showStatsProfitChart,
      @NonNull WidgetSettingSwitch showStatsTipsHistory,
      @NonNull WidgetSettingSwitch showStatsYield) {
    this.rootView = rootView;
    this.baseToolbar = baseToolbar;
    this.channelPrivate = channelPrivate;
    this.container = container;
    this.showFollowers = showFollowers;
    this.showStats = showStats;
    this.showStatsBySport = showStatsBySport;
    this.showStatsFreeTips = showStatsFreeTips;
    this.showStatsPremiumTips = showStatsPremiumTips;
    this.showStatsProfit = showStatsProfit;
    this.showStatsProfitChart = showStatsProfitChart;
    this.showStatsTipsHistory = showStatsTipsHistory;
    this.showStatsYield = showStatsYield;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProfileManagementBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the new tree is left unattached and no layout parameters are built
    // for its root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProfileManagementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false whatever attachToParent says, so the call returns the layout
    // root rather than the parent. Attaching happens through addView below, which throws if
    // attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.activity_profile_management, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProfileManagementBinding bind(@NonNull View rootView) {
    // Records which ID is being checked, and the failure path after the labeled block turns it
    // into a readable resource name.
    int id;
    missingId: {
      id = R.id.baseToolbar;
      View baseToolbar = rootView.findViewById(id);
      if (baseToolbar == null) {
        break missingId;
      }
      BaseToolbarBinding binding_baseToolbar = BaseToolbarBinding.bind(baseToolbar);

      id = R.id.channelPrivate;
      // Each switch lookup follows this pattern. Because the result is assigned to a typed
      // variable, a view with the right ID but a different class fails with ClassCastException,
      // not with the missing-view message.
      WidgetSettingSwitch channelPrivate = rootView.findViewById(id);
      if (channelPrivate == null) {
        break missingId;
      }

      // Taken straight from rootView, so this step cannot leave the block, and id still points at
      // channelPrivate until the next lookup.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.showFollowers;
      WidgetSettingSwitch showFollowers = rootView.findViewById(id);
      if (showFollowers == null) {
        break missingId;
      }

      id = R.id.showStats;
      WidgetSettingSwitch showStats = rootView.findViewById(id);
      if (showStats == null) {
        break missingId;
      }

      id = R.id.showStatsBySport;
      WidgetSettingSwitch showStatsBySport = rootView.findViewById(id);
      if (showStatsBySport == null) {
        break missingId;
      }

      id = R.id.showStatsFreeTips;
      WidgetSettingSwitch showStatsFreeTips = rootView.findViewById(id);
      if (showStatsFreeTips == null) {
        break missingId;
      }

      id = R.id.showStatsPremiumTips;
      WidgetSettingSwitch showStatsPremiumTips = rootView.findViewById(id);
      if (showStatsPremiumTips == null) {
        break missingId;
      }

      id = R.id.showStatsProfit;
      WidgetSettingSwitch showStatsProfit = rootView.findViewById(id);
      if (showStatsProfit == null) {
        break missingId;
      }

      id = R.id.showStatsProfitChart;
      WidgetSettingSwitch showStatsProfitChart = rootView.findViewById(id);
      if (showStatsProfitChart == null) {
        break missingId;
      }

      id = R.id.showStatsTipsHistory;
      WidgetSettingSwitch showStatsTipsHistory = rootView.findViewById(id);
      if (showStatsTipsHistory == null) {
        break missingId;
      }

      // This is the last required view; reaching the constructor call means every check above
      // passed.
      id = R.id.showStatsYield;
      WidgetSettingSwitch showStatsYield = rootView.findViewById(id);
      if (showStatsYield == null) {
        break missingId;
      }

      // The arguments must follow the constructor's parameter order. Many of them share the
      // WidgetSettingSwitch type, so a swap would still compile while binding the wrong switch.
      return new ActivityProfileManagementBinding((LinearLayout) rootView, binding_baseToolbar,
          channelPrivate, container, showFollowers, showStats, showStatsBySport, showStatsFreeTips,
          showStatsPremiumTips, showStatsProfit, showStatsProfitChart, showStatsTipsHistory,
          showStatsYield);
    }
    // Example: if only showStatsYield is missing, every earlier check passes and id equals
    // R.id.showStatsYield, so the message ends with that entry's full resource name.
    // NullPointerException is thrown whichever view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
