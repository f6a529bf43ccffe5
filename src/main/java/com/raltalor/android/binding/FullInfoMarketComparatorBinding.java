/*
 * Binds the views of activity_full_info_market_comparator, including a nested BaseToolbarBinding
 * for the toolbar view. The one-argument inflate builds a detached tree, and the three-argument
 * one can attach it to a parent. Both end in bind, which resolves four ids in order and throws a
 * NullPointerException naming the first one missing.
 */
package com.raltalor.android.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.raltalor.android.R;
import com.raltalor.android.common.view.customviews.SmartDisplayCustomView;
import com.raltalor.android.comparator.view.custom.ScoreMarketView;

public final class FullInfoMarketComparatorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final BaseToolbarBinding baseToolbar;

  @NonNull
  public final SmartDisplayCustomView ads;

  @NonNull
  public final ScoreMarketView scoreView;

  private FullInfoMarketComparatorBinding(@NonNull LinearLayout rootView,
      @NonNull CoordinatorLayout coordinator, @NonNull BaseToolbarBinding baseToolbar,
      @NonNull SmartDisplayCustomView ads, @NonNull ScoreMarketView scoreView) {
    this.rootView = rootView;
    this.coordinator = coordinator;
    this.baseToolbar = baseToolbar;
    this.ads = ads;
    this.scoreView = scoreView;
  }

  @NonNull
  public LinearLayout getRootView() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return getRootView();
  }

  @NonNull
  public static FullInfoMarketComparatorBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to generate layout params from, so the root's
    // layout_ attributes are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FullInfoMarketComparatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_full_info_market_comparator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FullInfoMarketComparatorBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break, it names the first view not found.
    int id;
    missingId: {
      id = R.id.afimcCoordinator;
      CoordinatorLayout coordinator = (CoordinatorLayout) rootView.findViewById(id);
      if (coordinator == null) {
        break missingId;
      }

      id = R.id.baseToolbar;
      // Found as a plain View and checked only for null here; the Toolbar check happens inside
      // BaseToolbarBinding.bind.
      View baseToolbar = rootView.findViewById(id);
      if (baseToolbar == null) {
        break missingId;
      }
      // Runs before the ads and scoreView lookups, so a baseToolbar view that is not a Toolbar
      // throws ClassCastException even when a later id is also missing.
      BaseToolbarBinding binding_baseToolbar = BaseToolbarBinding.bind(baseToolbar);

      id = R.id.fimcAds;
      SmartDisplayCustomView ads = (SmartDisplayCustomView) rootView.findViewById(id);
      if (ads == null) {
        break missingId;
      }

      id = R.id.fimcScoreView;
      ScoreMarketView scoreView = (ScoreMarketView) rootView.findViewById(id);
      if (scoreView == null) {
        break missingId;
      }

      // The nested binding, not the raw view, is stored, so callers reach the toolbar through
      // baseToolbar.toolbar.
      return new FullInfoMarketComparatorBinding((LinearLayout) rootView, coordinator,
          binding_baseToolbar, ads, scoreView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
