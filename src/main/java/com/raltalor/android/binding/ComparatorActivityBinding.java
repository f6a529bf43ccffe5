/*
 * Wraps the views of the activity_comparator layout in one object, so callers reach them through
 * typed fields instead of repeated lookups. The inflate overloads build the view tree from the
 * layout and pass its root to bind. bind finds every required child by id, wraps the included
 * toolbar through BaseToolbarBinding.bind and builds the instance. If a child is missing, bind
 * throws a NullPointerException that names that id. Every field is final, so an instance stays
 * tied to the tree it was bound to.
 */
package com.raltalor.android.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.raltalor.android.R;
import com.raltalor.android.common.view.customviews.ButtonBorderIcon;
import com.raltalor.android.common.view.customviews.ItemsLayout;

public final class ComparatorActivityBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot; bind casts the passed view to LinearLayout, so a
   * root of another type fails with ClassCastException.
   */
  private final LinearLayout rootView;

  public final CoordinatorLayout coordinator;

  /**
   * Nested binding for the included toolbar, built by BaseToolbarBinding.bind from the include's
   * root view.
   */
  public final BaseToolbarBinding toolbar;

  public final ButtonBorderIcon competitionButton;

  public final ButtonBorderIcon countryButton;

  public final ButtonBorderIcon sportButton;

  public final ItemsLayout eventsLayout;

  public final ProgressBar loadingProgress;

  private ComparatorActivityBinding(LinearLayout rootView,
      CoordinatorLayout coordinator, BaseToolbarBinding toolbar,
      ButtonBorderIcon competitionButton, ButtonBorderIcon countryButton,
      ButtonBorderIcon sportButton, ItemsLayout eventsLayout,
      ProgressBar loadingProgress) {
    this.rootView = rootView;
    this.coordinator = coordinator;
    this.toolbar = toolbar;
    this.competitionButton = competitionButton;
    this.countryButton = countryButton;
    this.sportButton = sportButton;
    this.eventsLayout = eventsLayout;
    this.loadingProgress = loadingProgress;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ComparatorActivityBinding inflate(LayoutInflater inflater) {
    // With a null parent the root gets no layout parameters from a parent and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  public static ComparatorActivityBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding the view afterwards means the return value is the
    // layout's own root, which bind needs; with true the inflater would return the parent instead.
    View root = inflater.inflate(R.layout.activity_comparator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ComparatorActivityBinding bind(View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.acCoordinator;
      CoordinatorLayout coordinator = rootView.findViewById(id);
      if (coordinator == null) {
        break missingId;
      }

      id = R.id.baseToolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      BaseToolbarBinding binding_toolbar = BaseToolbarBinding.bind(toolbar);

      id = R.id.bbiCompetition;
      ButtonBorderIcon competitionButton = rootView.findViewById(id);
      if (competitionButton == null) {
        break missingId;
      }

      id = R.id.bbiCountry;
      ButtonBorderIcon countryButton = rootView.findViewById(id);
      if (countryButton == null) {
        break missingId;
      }

      id = R.id.bbiSport;
      ButtonBorderIcon sportButton = rootView.findViewById(id);
      if (sportButton == null) {
        break missingId;
      }

      id = R.id.ilEvents;
      ItemsLayout eventsLayout = rootView.findViewById(id);
      if (eventsLayout == null) {
        break missingId;
      }

      id = R.id.pbLoading;
      ProgressBar loadingProgress = rootView.findViewById(id);
      if (loadingProgress == null) {
        break missingId;
      }

      // The root is cast only here, after all seven lookups succeed, so a missing child is
      // reported before a wrong root type.
      return new ComparatorActivityBinding((LinearLayout) rootView, coordinator, binding_toolbar,
          competitionButton, countryButton, sportButton, eventsLayout, loadingProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
