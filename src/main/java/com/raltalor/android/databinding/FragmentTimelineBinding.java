/*
 * Holds typed references to the views of the fragment_timeline layout, so callers read fields
 * instead of searching the tree. Both inflate overloads build the tree and end in bind. bind looks
 * up each required child by id in a fixed order and stops at the first one that is absent,
 * throwing an exception that names it; only after that does it cast the root to LinearLayout.
 * Every field is final and set once through the private constructor, so a binding always describes
 * the tree it was made from, and a new tree needs a new binding.
 */
package com.raltalor.android.databinding;

import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.raltalor.android.R;
import com.raltalor.android.common.view.customviews.WidgetFilterBarItem;
import com.raltalor.android.common.view.customviews.WidgetNoContent;
import com.raltalor.android.common.view.customviews.recyclerview.WidgetRecyclerView;
import com.raltalor.android.common.view.customviews.recyclerview.WidgetSwipeRefresh;

public final class FragmentTimelineBinding implements ViewBinding {
  /**
   * This view is not found by id: it is the view handed to bind, cast to LinearLayout, and callers
   * reach it only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * containerError and noContentView share the WidgetNoContent type but are bound from separate
   * ids, so they are two distinct views.
   */
  @NonNull
  public final WidgetNoContent containerError;

  @NonNull
  public final WidgetFilterBarItem filterAllPosts;

  @NonNull
  public final LinearLayout filterBarSportEvents;

  @NonNull
  public final LinearLayout filterBarTimeline;

  @NonNull
  public final LinearLayout filterBarTimelineCompetition;

  @NonNull
  public final LinearLayout filterBarTimelineNormal;

  @NonNull
  public final WidgetFilterBarItem filterCompetitionAll;

  @NonNull
  public final WidgetFilterBarItem filterCompetitionMyTips;

  @NonNull
  public final WidgetFilterBarItem filterExplorePosts;

  @NonNull
  public final WidgetFilterBarItem filterFreePosts;

  @NonNull
  public final WidgetFilterBarItem filterPremiumPosts;

  @NonNull
  public final WidgetFilterBarItem filterSEAll;

  @NonNull
  public final WidgetFilterBarItem filterSEFollowed;

  @NonNull
  public final WidgetNoContent noContentView;

  @NonNull
  public final WidgetRecyclerView recyclerTimeline;

  @NonNull
  public final ProgressBar timelineLoading;

  @NonNull
  public final WidgetSwipeRefresh timelineRefresh;

  /**
   * The constructor is private, so bind is the only way in, and each argument has already passed
   * its null check there.
   */
  private FragmentTimelineBinding(@NonNull LinearLayout rootView, @NonNull WidgetNoContent containerError,
      @NonNull WidgetFilterBarItem filterAllPosts, @NonNull LinearLayout filterBarSportEvents,
      @NonNull LinearLayout filterBarTimeline,
      @NonNull LinearLayout filterBarTimelineCompetition,
      @NonNull LinearLayout filterBarTimelineNormal,
      @NonNull WidgetFilterBarItem filterCompetitionAll,
      @NonNull WidgetFilterBarItem filterCompetitionMyTips,
      @NonNull WidgetFilterBarItem filterExplorePosts,
      @NonNull WidgetFilterBarItem filterFreePosts,
      @NonNull WidgetFilterBarItem filterPremiumPosts,
      @NonNull WidgetFilterBarItem filterSEAll,
      @NonNull WidgetFilterBarItem filterSEFollowed, @NonNull WidgetNoContent noContentView,
      @NonNull WidgetRecyclerView recyclerTimeline, @NonNull ProgressBar timelineLoading,
      @NonNull WidgetSwipeRefresh timelineRefresh) {
    this.rootView = rootView;
    this.containerError = containerError;
    this.filterAllPosts = filterAllPosts;
    this.filterBarSportEvents = filterBarSportEvents;
    this.filterBarTimeline = filterBarTimeline;
    this.filterBarTimelineCompetition = filterBarTimelineCompetition;
    this.filterBarTimelineNormal = filterBarTimelineNormal;
    this.filterCompetitionAll = filterCompetitionAll;
    this.filterCompetitionMyTips = filterCompetitionMyTips;
    this.filterExplorePosts = filterExplorePosts;
    this.filterFreePosts = filterFreePosts;
    this.filterPremiumPosts = filterPremiumPosts;
    this.filterSEAll = filterSEAll;
    this.filterSEFollowed = filterSEFollowed;
    this.noContentView = noContentView;
    this.recyclerTimeline = recyclerTimeline;
    this.timelineLoading = timelineLoading;
    this.timelineRefresh = timelineRefresh;
  }

  /**
   * Narrows the View that ViewBinding declares to LinearLayout, so callers get the layout type
   * without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }


  @NonNull
  public static FragmentTimelineBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no parent type to build layout params for, so the layout_
    // attributes on the XML root are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTimelineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed but attach stays false. The parent lets the inflater build fitting
    // layout params, and the call returns the layout's own root. Had attach been true, the call
    // would return the parent, and bind would then search and cast the parent instead.
    View root = inflater.inflate(R.layout.fragment_timeline, parent, false);
    // A true attachToParent with a null parent fails with a NullPointerException on the next line.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds an already inflated timeline view, whose root must be a LinearLayout.
   */
  @NonNull
  public static FragmentTimelineBinding bind(@NonNull View view) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Each lookup writes id before searching, so a break leaves id on the failing view. Only the
    // first gap is reported: if filterFreePosts and timelineRefresh were both absent, the message
    // would name filterFreePosts, and timelineRefresh would only show up once that one is found.
    missingId: {
      id = R.id.containerError;
      // findViewById searches the view and its descendants. A view that has the id but another
      // type throws ClassCastException here, not the missing-view error.
      WidgetNoContent containerError = view.findViewById(id);
      if (containerError == null) {
        break missingId;
      }

      id = R.id.filterAllPosts;
      WidgetFilterBarItem filterAllPosts = view.findViewById(id);
      if (filterAllPosts == null) {
        break missingId;
      }

      id = R.id.filterBarSportEvents;
      LinearLayout filterBarSportEvents = view.findViewById(id);
      if (filterBarSportEvents == null) {
        break missingId;
      }

      id = R.id.filterBarTimeline;
      LinearLayout filterBarTimeline = view.findViewById(id);
      if (filterBarTimeline == null) {
        break missingId;
      }

      id = R.id.filterBarTimelineCompetition;
      LinearLayout filterBarTimelineCompetition = view.findViewById(id);
      if (filterBarTimelineCompetition == null) {
        break missingId;
      }

      id = R.id.filterBarTimelineNormal;
      LinearLayout filterBarTimelineNormal = view.findViewById(id);
      if (filterBarTimelineNormal == null) {
        break missingId;
      }

      id = R.id.filterCompetitionAll;
      WidgetFilterBarItem filterCompetitionAll = view.findViewById(id);
      if (filterCompetitionAll == null) {
        break missingId;
      }

      id = R.id.filterCompetitionMyTips;
      WidgetFilterBarItem filterCompetitionMyTips = view.findViewById(id);
      if (filterCompetitionMyTips == null) {
        break missingId;
      }

      id = R.id.filterExplorePosts;
      WidgetFilterBarItem filterExplorePosts = view.findViewById(id);
      if (filterExplorePosts == null) {
        break missingId;
      }

      id = R.id.filterFreePosts;
      WidgetFilterBarItem filterFreePosts = view.findViewById(id);
      if (filterFreePosts == null) {
        break missingId;
      }

      id = R.id.filterPremiumPosts;
      WidgetFilterBarItem filterPremiumPosts = view.findViewById(id);
      if (filterPremiumPosts == null) {
        break missingId;
      }

      id = R.id.filterSEAll;
      WidgetFilterBarItem filterSEAll = view.findViewById(id);
      if (filterSEAll == null) {
        break missingId;
      }

      id = R.id.filterSEFollowed;
      WidgetFilterBarItem filterSEFollowed = view.findViewById(id);
      if (filterSEFollowed == null) {
        break missingId;
      }

      id = R.id.noContentView;
      WidgetNoContent noContentView = view.findViewById(id);
      if (noContentView == null) {
        break missingId;
      }

      id = R.id.recyclerTimeline;
      WidgetRecyclerView recyclerTimeline = view.findViewById(id);
      if (recyclerTimeline == null) {
        break missingId;
      }

      id = R.id.timelineLoading;
      ProgressBar timelineLoading = view.findViewById(id);
      if (timelineLoading == null) {
        break missingId;
      }

      id = R.id.timelineRefresh;
      WidgetSwipeRefresh timelineRefresh = view.findViewById(id);
      if (timelineRefresh == null) {
        break missingId;
      }

      // The root cast comes after every lookup, so a missing child is reported before a wrong root
      // type, which throws ClassCastException.
      return new FragmentTimelineBinding((LinearLayout) view, containerError, filterAllPosts,
          filterBarSportEvents, filterBarTimeline, filterBarTimelineCompetition,
          filterBarTimelineNormal, filterCompetitionAll, filterCompetitionMyTips,
          filterExplorePosts, filterFreePosts, filterPremiumPosts, filterSEAll, filterSEFollowed,
          noContentView, recyclerTimeline, timelineLoading, timelineRefresh);
    }
    // Turns the numeric id back into its full resource name (package, type and entry, e.g.
    // com.raltalor.android:id/timelineRefresh) for the message.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
