/*
 * Gives typed access to the views of the profile screen: toolbar, collapsing app bar, header, tabs
 * with their pager, a floating button, an error widget and a loading spinner. Both inflate methods
 * funnel into bind. bind looks up every required view under the root in a fixed order, wraps the
 * toolbar and header subtrees in nested bindings, and builds the binding only if all are present.
 * The references are fixed at construction, so a binding belongs to the one view tree it was made
 * from.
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
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;

public final class ActivityProfileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BaseToolbarBinding baseToolbar;

  @NonNull
  public final WidgetNoContent containerError;

  @NonNull
  public final FloatingActionButton fabForecastProfile;

  @NonNull
  public final AppBarLayout profileAppBar;

  @NonNull
  public final CollapsingToolbarLayout profileCollapsing;

  @NonNull
  public final CoordinatorLayout profileCoordinator;

  /**
   * A nested binding rather than a raw view, so the header's children are reached through its own
   * fields.
   */
  @NonNull
  public final ProfileBinding profileHeader;

  @NonNull
  public final TabLayout profileTabs;

  @NonNull
  public final ViewPager profileViewPager;

  @NonNull
  public final ProgressBar progressLoading;

  private ActivityProfileBinding(@NonNull LinearLayout rootView,
      @NonNull BaseToolbarBinding baseToolbar, @NonNull WidgetNoContent containerError,
      @NonNull FloatingActionButton fabForecastProfile, @NonNull AppBarLayout profileAppBar,
      @NonNull CollapsingToolbarLayout profileCollapsing,
      @NonNull CoordinatorLayout profileCoordinator, @NonNull ProfileBinding profileHeader,
      @NonNull TabLayout profileTabs, @NonNull ViewPager profileViewPager,
      @NonNull ProgressBar progressLoading) {
    this.rootView = rootView;
    this.baseToolbar = baseToolbar;
    this.containerError = containerError;
    this.fabForecastProfile = fabForecastProfile;
    this.profileAppBar = profileAppBar;
    this.profileCollapsing = profileCollapsing;
    this.profileCoordinator = profileCoordinator;
    this.profileHeader = profileHeader;
    this.profileTabs = profileTabs;
    this.profileViewPager = profileViewPager;
    this.progressLoading = progressLoading;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the new tree stays unattached, and the root's layout attributes are not
    // turned into layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing false lets the inflater build layout parameters from the parent
    // without adding the view, and the returned view is the layout root. The optional addView
    // below does the attaching, so attachToParent true with a null parent throws at that call.
    View root = inflater.inflate(R.layout.activity_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProfileBinding bind(@NonNull View rootView) {
    // id always holds the most recent lookup, so when the labeled block is left early it names
    // exactly the view that was not found. Lookups run in field order and only the first missing
    // one is reported.
    int id;
    missingId: {
      id = R.id.baseToolbar;
      View baseToolbar = rootView.findViewById(id);
      if (baseToolbar == null) {
        break missingId;
      }
      // The toolbar child is only checked for presence here; its children are handled by the
      // nested binding.
      BaseToolbarBinding binding_baseToolbar = BaseToolbarBinding.bind(baseToolbar);

      id = R.id.containerError;
      WidgetNoContent containerError = rootView.findViewById(id);
      if (containerError == null) {
        break missingId;
      }

      id = R.id.fabForecastProfile;
      FloatingActionButton fabForecastProfile = rootView.findViewById(id);
      if (fabForecastProfile == null) {
        break missingId;
      }

      id = R.id.profileAppBar;
      AppBarLayout profileAppBar = rootView.findViewById(id);
      if (profileAppBar == null) {
        break missingId;
      }

      id = R.id.profileCollapsing;
      CollapsingToolbarLayout profileCollapsing = rootView.findViewById(id);
      if (profileCollapsing == null) {
        break missingId;
      }

      id = R.id.profileCoordinator;
      CoordinatorLayout profileCoordinator = rootView.findViewById(id);
      if (profileCoordinator == null) {
        break missingId;
      }

      id = R.id.profileHeader;
      // Kept as a plain View because it is only passed on to ProfileBinding.bind.
      View profileHeader = rootView.findViewById(id);
      if (profileHeader == null) {
        break missingId;
      }
      ProfileBinding binding_profileHeader = ProfileBinding.bind(profileHeader);

      id = R.id.profileTabs;
      TabLayout profileTabs = rootView.findViewById(id);
      if (profileTabs == null) {
        break missingId;
      }

      id = R.id.profileViewPager;
      ViewPager profileViewPager = rootView.findViewById(id);
      if (profileViewPager == null) {
        break missingId;
      }

      id = R.id.progressLoading;
      ProgressBar progressLoading = rootView.findViewById(id);
      if (progressLoading == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after every lookup succeeds. A root of any other
      // type then fails with ClassCastException instead of the missing-view error.
      return new ActivityProfileBinding((LinearLayout) rootView, binding_baseToolbar, containerError,
          fabForecastProfile, profileAppBar, profileCollapsing, profileCoordinator,
          binding_profileHeader, profileTabs, profileViewPager, progressLoading);
    }
    // Example: if profileTabs is absent, id is still R.id.profileTabs and getResourceName returns
    // a name of the form package:id/profileTabs. The exception message ends with that name, and
    // profileViewPager and progressLoading are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
