/*
 * Holds the five WidgetStatView cells of R.layout.widget_stats_row_view, whose root is a
 * LinearLayout. inflate creates the view tree and passes its root to bind. bind resolves the cells
 * under the ids statOddsAvg, statProfit, statTips, statWon and statYield in that order and throws
 * a NullPointerException naming the first id not found. Only the three-argument inflate exists, so
 * every caller states a parent, which may be null, and whether to attach to it.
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
import com.raltalor.android.common.view.customviews.stats.WidgetStatView;

public final class StatsRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WidgetStatView statOddsAvg;

  @NonNull
  public final WidgetStatView statProfit;

  @NonNull
  public final WidgetStatView statTips;

  @NonNull
  public final WidgetStatView statWon;

  @NonNull
  public final WidgetStatView statYield;

  private StatsRowBinding(@NonNull LinearLayout rootView, @NonNull WidgetStatView statOddsAvg,
      @NonNull WidgetStatView statProfit, @NonNull WidgetStatView statTips,
      @NonNull WidgetStatView statWon, @NonNull WidgetStatView statYield) {
    this.rootView = rootView;
    this.statOddsAvg = statOddsAvg;
    this.statProfit = statProfit;
    this.statTips = statTips;
    this.statWon = statWon;
    this.statYield = statYield;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StatsRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater derive layout params from it. attachToRoot false keeps the
    // returned view as the inflated root, which bind needs as its starting point.
    View root = inflater.inflate(R.layout.widget_stats_row_view, parent, false);
    // With attachToParent true, parent must be non-null, because addView is invoked on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StatsRowBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.statOddsAvg;
      WidgetStatView statOddsAvg = rootView.findViewById(id);
      if (statOddsAvg == null) {
        break missingId;
      }

      id = R.id.statProfit;
      WidgetStatView statProfit = rootView.findViewById(id);
      if (statProfit == null) {
        break missingId;
      }

      id = R.id.statTips;
      WidgetStatView statTips = rootView.findViewById(id);
      if (statTips == null) {
        break missingId;
      }

      id = R.id.statWon;
      WidgetStatView statWon = rootView.findViewById(id);
      if (statWon == null) {
        break missingId;
      }

      id = R.id.statYield;
      WidgetStatView statYield = rootView.findViewById(id);
      if (statYield == null) {
        break missingId;
      }

      // Reached only after all five cells resolved; each field is then a non-null reference into
      // the same view tree as rootView.
      return new StatsRowBinding((LinearLayout) rootView, statOddsAvg, statProfit, statTips,
          statWon, statYield);
    }
    // id holds the first unresolved cell's id; for example, if only statWon were absent, the
    // message would end with the resource name of R.id.statWon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
