package com.raltalor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raltalor.android.R;
import com.raltalor.android.common.view.customviews.WidgetFilterBarItem;
import com.raltalor.android.common.view.customviews.WidgetNoContent;
import com.raltalor.android.common.view.customviews.recyclerview.WidgetRecyclerView;
import com.raltalor.android.common.view.customviews.recyclerview.WidgetSwipeRefresh;

/**
 * Binds R.layout.fragment_timeline.
 */
public final class FragmentTimelineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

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

  private FragmentTimelineBinding(@NonNull LinearLayout rootView,
      @NonNull WidgetNoContent containerError,
      @NonNull WidgetFilterBarItem filterAllPosts,
      @NonNull LinearLayout filterBarSportEvents,
      @NonNull LinearLayout filterBarTimeline,
      @NonNull LinearLayout filterBarTimelineCompetition,
      @NonNull LinearLayout filterBarTimelineNormal,
      @NonNull WidgetFilterBarItem filterCompetitionAll,
      @NonNull WidgetFilterBarItem filterCompetitionMyTips,
      @NonNull WidgetFilterBarItem filterExplorePosts,
      @NonNull WidgetFilterBarItem filterFreePosts,
      @NonNull WidgetFilterBarItem filterPremiumPosts,
      @NonNull WidgetFilterBarItem filterSEAll,
      @NonNull WidgetFilterBarItem filterSEFollowed,
      @NonNull WidgetNoContent noContentView,
      @NonNull WidgetRecyclerView recyclerTimeline,
      @NonNull ProgressBar timelineLoading,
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

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTimelineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTimelineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_timeline, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTimelineBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.containerError;
      WidgetNoContent containerError = rootView.findViewById(id);
      if (containerError == null) {
        break missingId;
      }

      id = R.id.filterAllPosts;
      WidgetFilterBarItem filterAllPosts = rootView.findViewById(id);
      if (filterAllPosts == null) {
        break missingId;
      }

      id = R.id.filterBarSportEvents;
      LinearLayout filterBarSportEvents = rootView.findViewById(id);
      if (filterBarSportEvents == null) {
        break missingId;
      }

      id = R.id.filterBarTimeline;
      LinearLayout filterBarTimeline = rootView.findViewById(id);
      if (filterBarTimeline == null) {
        break missingId;
      }

      id = R.id.filterBarTimelineCompetition;
      LinearLayout filterBarTimelineCompetition = rootView.findViewById(id);
      if (filterBarTimelineCompetition == null) {
        break missingId;
      }

      id = R.id.filterBarTimelineNormal;
      LinearLayout filterBarTimelineNormal = rootView.findViewById(id);
      if (filterBarTimelineNormal == null) {
        break missingId;
      }

      id = R.id.filterCompetitionAll;
      WidgetFilterBarItem filterCompetitionAll = rootView.findViewById(id);
      if (filterCompetitionAll == null) {
        break missingId;
      }

      id = R.id.filterCompetitionMyTips;
      WidgetFilterBarItem filterCompetitionMyTips = rootView.findViewById(id);
      if (filterCompetitionMyTips == null) {
        break missingId;
      }

      id = R.id.filterExplorePosts;
      WidgetFilterBarItem filterExplorePosts = rootView.findViewById(id);
      if (filterExplorePosts == null) {
        break missingId;
      }

      id = R.id.filterFreePosts;
      WidgetFilterBarItem filterFreePosts = rootView.findViewById(id);
      if (filterFreePosts == null) {
        break missingId;
      }

      id = R.id.filterPremiumPosts;
      WidgetFilterBarItem filterPremiumPosts = rootView.findViewById(id);
      if (filterPremiumPosts == null) {
        break missingId;
      }

      id = R.id.filterSEAll;
      WidgetFilterBarItem filterSEAll = rootView.findViewById(id);
      if (filterSEAll == null) {
        break missingId;
      }

      id = R.id.filterSEFollowed;
      WidgetFilterBarItem filterSEFollowed = rootView.findViewById(id);
      if (filterSEFollowed == null) {
        break missingId;
      }

      id = R.id.noContentView;
      WidgetNoContent noContentView = rootView.findViewById(id);
      if (noContentView == null) {
        break missingId;
      }

      id = R.id.recyclerTimeline;
      WidgetRecyclerView recyclerTimeline = rootView.findViewById(id);
      if (recyclerTimeline == null) {
        break missingId;
      }

      id = R.id.timelineLoading;
      ProgressBar timelineLoading = rootView.findViewById(id);
      if (timelineLoading == null) {
        break missingId;
      }

      id = R.id.timelineRefresh;
      WidgetSwipeRefresh timelineRefresh = rootView.findViewById(id);
      if (timelineRefresh == null) {
        break missingId;
      }

      return new FragmentTimelineBinding((LinearLayout) rootView, containerError, filterAllPosts, filterBarSportEvents, filterBarTimeline, filterBarTimelineCompetition, filterBarTimelineNormal, filterCompetitionAll, filterCompetitionMyTips, filterExplorePosts, filterFreePosts, filterPremiumPosts, filterSEAll, filterSEFollowed, noContentView, recyclerTimeline, timelineLoading, timelineRefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
