/*
 * Binds the activity_detail_comparator screen: a LinearLayout root with a toolbar, a collapsing
 * app bar, a coordinator, two WidgetNoContent panels, a progress bar, tabs, a ViewPager and a
 * match header. baseToolbar and comparatorDetailHeader are included layouts. bind finds their root
 * views by id and wraps them with BaseToolbarBinding.bind and MatchHeaderBinding.bind.
 * inflate(inflater) forwards to the three-argument inflate with no parent; that method inflates,
 * optionally attaches and calls bind. bind checks the ids in the listed order and throws a
 * NullPointerException naming the first absent one.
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

public final class ComparatorDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as BaseToolbarBinding rather than View because bind wraps the found view with
   * BaseToolbarBinding.bind.
   */
  @NonNull
  public final BaseToolbarBinding baseToolbar;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final MatchHeaderBinding comparatorDetailHeader;

  @NonNull
  public final WidgetNoContent errorContent;

  @NonNull
  public final WidgetNoContent finishedContent;

  @NonNull
  public final ProgressBar loadingBar;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final ViewPager viewPager;

  /**
   * The parameter order differs from the field order: comparatorDetailHeader comes last here, so
   * the call in bind passes it last as well.
   */
  private ComparatorDetailBinding(@NonNull LinearLayout rootView,
      @NonNull BaseToolbarBinding baseToolbar, @NonNull AppBarLayout appBar,
      @NonNull CollapsingToolbarLayout collapsingToolbar, @NonNull CoordinatorLayout coordinator,
      @NonNull WidgetNoContent errorContent, @NonNull WidgetNoContent finishedContent,
      @NonNull ProgressBar loadingBar, @NonNull TabLayout tabs, @NonNull ViewPager viewPager,
      @NonNull MatchHeaderBinding comparatorDetailHeader) {
    this.rootView = rootView;
    this.baseToolbar = baseToolbar;
    this.appBar = appBar;
    this.collapsingToolbar = collapsingToolbar;
    this.coordinator = coordinator;
    this.errorContent = errorContent;
    this.finishedContent = finishedContent;
    this.loadingBar = loadingBar;
    this.tabs = tabs;
    this.viewPager = viewPager;
    this.comparatorDetailHeader = comparatorDetailHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComparatorDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflated root gets no parent layout params. Passing false for
    // attachToParent keeps addView from running on the null parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComparatorDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_detail_comparator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComparatorDetailBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.baseToolbar;
      View baseToolbar = rootView.findViewById(id);
      if (baseToolbar == null) {
        break missingId;
      }
      // The nested binding is created before the later ids are checked. If a later view is absent,
      // this object is dropped and the exception names that later id.
      BaseToolbarBinding binding_baseToolbar = BaseToolbarBinding.bind(baseToolbar);

      // From here on the ids carry a cd prefix while the matching field names do not; change the
      // layout ids and these lookups together.
      id = R.id.cdAppBar;
      AppBarLayout appBar = rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.cdCollapsing;
      CollapsingToolbarLayout collapsingToolbar = rootView.findViewById(id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.cdCoordinator;
      CoordinatorLayout coordinator = rootView.findViewById(id);
      if (coordinator == null) {
        break missingId;
      }

      id = R.id.cdError;
      WidgetNoContent errorContent = rootView.findViewById(id);
      if (errorContent == null) {
        break missingId;
      }

      id = R.id.cdFinished;
      WidgetNoContent finishedContent = rootView.findViewById(id);
      if (finishedContent == null) {
        break missingId;
      }

      id = R.id.cdLoading;
      ProgressBar loadingBar = rootView.findViewById(id);
      if (loadingBar == null) {
        break missingId;
      }

      id = R.id.cdTabs;
      TabLayout tabs = rootView.findViewById(id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.cdViewPager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.comparatorDetailHeader;
      View comparatorDetailHeader = rootView.findViewById(id);
      if (comparatorDetailHeader == null) {
        break missingId;
      }
      // Same pattern as the toolbar: the header's root view is found first and then bound on its
      // own.
      MatchHeaderBinding binding_comparatorDetailHeader = MatchHeaderBinding.bind(comparatorDetailHeader);

      // Every view is non-null at this point; the root must be a LinearLayout for the cast to
      // succeed.
      return new ComparatorDetailBinding((LinearLayout) rootView, binding_baseToolbar, appBar,
          collapsingToolbar, coordinator, errorContent, finishedContent, loadingBar, tabs,
          viewPager, binding_comparatorDetailHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
