/*
 * Gives typed access to the views of the activity_competition_detail layout: toolbar, collapsing
 * app bar, coordinator, header, tabs, pager, error view and progress bar. inflate builds the tree
 * and hands its root to bind. bind looks up each child by id in a fixed order and wraps the two
 * included layouts through BaseToolbarBinding.bind and CompDetailHeaderBinding.bind. The first
 * missing id stops the lookups and ends in a NullPointerException that carries that id's resource
 * name; otherwise a fully populated instance is returned.
 */
package com.raltalor.android.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;
import androidx.viewbinding.ViewBinding;

import com.raltalor.android.R;
import com.raltalor.android.common.view.customviews.WidgetNoContent;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;

public final class CompetitionDetailBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final BaseToolbarBinding toolbar;

  public final AppBarLayout appBar;

  public final CollapsingToolbarLayout collapsingToolbar;

  public final CoordinatorLayout coordinator;

  /**
   * Nested binding for the header include; the header's own views are reached through this object,
   * not through fields of this class.
   */
  public final CompDetailHeaderBinding detailHeader;

  /**
   * Same LinearLayout as rootView, exposed under a second name.
   */
  public final LinearLayout contentRoot;

  public final TabLayout tabs;

  public final ViewPager viewPager;

  public final WidgetNoContent errorView;

  public final ProgressBar loadingProgress;

  private CompetitionDetailBinding(LinearLayout rootView,
      BaseToolbarBinding toolbar, AppBarLayout appBar,
      CollapsingToolbarLayout collapsingToolbar, CoordinatorLayout coordinator,
      CompDetailHeaderBinding detailHeader, LinearLayout contentRoot,
      TabLayout tabs, ViewPager viewPager, WidgetNoContent errorView,
      ProgressBar loadingProgress) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.appBar = appBar;
    this.collapsingToolbar = collapsingToolbar;
    this.coordinator = coordinator;
    this.detailHeader = detailHeader;
    this.contentRoot = contentRoot;
    this.tabs = tabs;
    this.viewPager = viewPager;
    this.errorView = errorView;
    this.loadingProgress = loadingProgress;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static CompetitionDetailBinding inflate(LayoutInflater inflater) {
    // A null parent means the root is inflated without parent layout parameters and left
    // unattached.
    return inflate(inflater, null, false);
  }

  public static CompetitionDetailBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_competition_detail, parent, false);
    if (attachToParent) {
      // The view is added by hand after inflating with attach false, so bind always receives the
      // layout root. parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  public static CompetitionDetailBinding bind(View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.baseToolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      BaseToolbarBinding binding_toolbar = BaseToolbarBinding.bind(toolbar);

      id = R.id.competitionAppBar;
      AppBarLayout appBar = rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.competitionCollapsing;
      CollapsingToolbarLayout collapsingToolbar = rootView.findViewById(id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.competitionCoordinator;
      CoordinatorLayout coordinator = rootView.findViewById(id);
      if (coordinator == null) {
        break missingId;
      }

      id = R.id.competitionDetailHeader;
      // Looked up as plain View because CompDetailHeaderBinding.bind takes the include's root and
      // finds its children itself.
      View competitionDetailHeader = rootView.findViewById(id);
      if (competitionDetailHeader == null) {
        break missingId;
      }
      CompDetailHeaderBinding binding_competitionDetailHeader =
          CompDetailHeaderBinding.bind(competitionDetailHeader);

      // The cast is placed after the header lookup, so a root that is not a LinearLayout fails
      // with ClassCastException rather than with the missing-view error.
      LinearLayout contentRoot = (LinearLayout) rootView;

      id = R.id.competitionTabs;
      TabLayout tabs = rootView.findViewById(id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.competitionViewPager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.containerError;
      WidgetNoContent errorView = rootView.findViewById(id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.progressLoading;
      ProgressBar loadingProgress = rootView.findViewById(id);
      if (loadingProgress == null) {
        break missingId;
      }

      return new CompetitionDetailBinding(contentRoot, binding_toolbar, appBar,
          collapsingToolbar, coordinator, binding_competitionDetailHeader, contentRoot, tabs,
          viewPager, errorView, loadingProgress);
    }
    // Reached only through a break, with id holding the id whose lookup returned null. For
    // example, if competitionTabs is absent, the pager and later views are never searched and the
    // message names competitionTabs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
