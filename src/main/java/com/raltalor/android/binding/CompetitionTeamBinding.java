/*
 * Holds the views of a screen with a LinearLayout root: a toolbar and a team header, each wrapped
 * in its own binding, plus an app bar, a collapsing toolbar, a coordinator, tabs, a view pager, an
 * error widget and a progress bar. inflate builds activity_competition_team_deatail and hands the
 * root to bind. bind finds each child by id in a fixed order, then either returns a holder with
 * every field set or throws a NullPointerException naming the first id not found. Fields are
 * final, so the holder never changes once built.
 */
package com.raltalor.android.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.raltalor.android.R;
import com.raltalor.android.common.view.customviews.WidgetNoContent;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;

public final class CompetitionTeamBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BaseToolbarBinding baseToolbar;

  @NonNull
  public final TeamHeaderBinding compTeamDetailHeader;

  @NonNull
  public final AppBarLayout competitionTeamAppBar;

  @NonNull
  public final CollapsingToolbarLayout competitionTeamCollapsing;

  @NonNull
  public final CoordinatorLayout competitionTeamCoordinator;

  /**
   * This is the same object as rootView, because bind fills it by casting the root rather than by
   * an id lookup.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TabLayout competitionTeamTabs;

  @NonNull
  public final ViewPager competitionTeamViewPager;

  @NonNull
  public final WidgetNoContent containerError;

  @NonNull
  public final ProgressBar progressLoading;

  private CompetitionTeamBinding(@NonNull LinearLayout rootView,
      @NonNull BaseToolbarBinding baseToolbar, @NonNull TeamHeaderBinding compTeamDetailHeader,
      @NonNull AppBarLayout competitionTeamAppBar,
      @NonNull CollapsingToolbarLayout competitionTeamCollapsing,
      @NonNull CoordinatorLayout competitionTeamCoordinator, @NonNull LinearLayout container,
      @NonNull TabLayout competitionTeamTabs, @NonNull ViewPager competitionTeamViewPager,
      @NonNull WidgetNoContent containerError, @NonNull ProgressBar progressLoading) {
    this.rootView = rootView;
    this.baseToolbar = baseToolbar;
    this.compTeamDetailHeader = compTeamDetailHeader;
    this.competitionTeamAppBar = competitionTeamAppBar;
    this.competitionTeamCollapsing = competitionTeamCollapsing;
    this.competitionTeamCoordinator = competitionTeamCoordinator;
    this.container = container;
    this.competitionTeamTabs = competitionTeamTabs;
    this.competitionTeamViewPager = competitionTeamViewPager;
    this.containerError = containerError;
    this.progressLoading = progressLoading;
  }

  @NonNull
  public LinearLayout getRootLayout() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CompetitionTeamBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CompetitionTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params suited to
    // parent but still return the inflated root rather than parent. addView then does the
    // attaching, so a true attachToParent with a null parent throws.
    View root = inflater.inflate(R.layout.activity_competition_team_deatail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CompetitionTeamBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookups run in field order, and each miss breaks out of this block with id left on that
    // miss. For example, if both the tabs and the view pager are absent, the message names
    // competitionTeamTabs.
    missingId: {
      id = R.id.baseToolbar;
      View baseToolbar = rootView.findViewById(id);
      if (baseToolbar == null) {
        break missingId;
      }
      // The found view is wrapped in BaseToolbarBinding, so callers reach the toolbar's parts
      // through that binding rather than through a raw View.
      BaseToolbarBinding binding_baseToolbar = BaseToolbarBinding.bind(baseToolbar);

      id = R.id.compTeamDetailHeader;
      View compTeamDetailHeader = rootView.findViewById(id);
      if (compTeamDetailHeader == null) {
        break missingId;
      }
      TeamHeaderBinding binding_compTeamDetailHeader = TeamHeaderBinding.bind(compTeamDetailHeader);

      id = R.id.competitionTeamAppBar;
      AppBarLayout competitionTeamAppBar = rootView.findViewById(id);
      if (competitionTeamAppBar == null) {
        break missingId;
      }

      id = R.id.competitionTeamCollapsing;
      CollapsingToolbarLayout competitionTeamCollapsing = rootView.findViewById(id);
      if (competitionTeamCollapsing == null) {
        break missingId;
      }

      id = R.id.competitionTeamCoordinator;
      CoordinatorLayout competitionTeamCoordinator = rootView.findViewById(id);
      if (competitionTeamCoordinator == null) {
        break missingId;
      }

      // No lookup is needed because container is the root itself, so this step can never break
      // out.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.competitionTeamTabs;
      TabLayout competitionTeamTabs = rootView.findViewById(id);
      if (competitionTeamTabs == null) {
        break missingId;
      }

      id = R.id.competitionTeamViewPager;
      ViewPager competitionTeamViewPager = rootView.findViewById(id);
      if (competitionTeamViewPager == null) {
        break missingId;
      }

      id = R.id.containerError;
      WidgetNoContent containerError = rootView.findViewById(id);
      if (containerError == null) {
        break missingId;
      }

      id = R.id.progressLoading;
      ProgressBar progressLoading = rootView.findViewById(id);
      if (progressLoading == null) {
        break missingId;
      }

      return new CompetitionTeamBinding((LinearLayout) rootView, binding_baseToolbar,
          binding_compTeamDetailHeader, competitionTeamAppBar, competitionTeamCollapsing,
          competitionTeamCoordinator, container, competitionTeamTabs, competitionTeamViewPager,
          containerError, progressLoading);
    }
    // This line is reached only by a break. getResourceName turns the numeric id kept from the
    // failed step into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
