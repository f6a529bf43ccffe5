/*
 * Binds the comments layout, a LinearLayout root that is also exposed as container. The root holds
 * an ad view, a warning TextView, the comment input, a progress bar, a swipe-refresh wrapper,
 * three WidgetNoContent states and the recycler. bind finds each child by id in a fixed order and
 * throws a NullPointerException naming the first missing id.
 */
package com.raltalor.android.databinding;

import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.raltalor.android.R;
import com.raltalor.android.common.view.customviews.SmartDisplayCustomView;
import com.raltalor.android.common.view.customviews.WidgetNoContent;
import com.raltalor.android.common.view.customviews.recyclerview.WidgetRecyclerView;
import com.raltalor.android.common.view.customviews.recyclerview.WidgetSwipeRefresh;
import com.raltalor.android.posts.view.customviews.WidgetCommentInput;

public final class FragmentCommentsBinding implements ViewBinding {
  /**
   * Same instance as container; getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SmartDisplayCustomView ads;

  @NonNull
  public final TextView disabledWarning;

  @NonNull
  public final WidgetCommentInput input;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final WidgetNoContent permissionError;

  @NonNull
  public final WidgetSwipeRefresh refresh;

  @NonNull
  public final WidgetNoContent containerError;

  @NonNull
  public final WidgetNoContent noContentView;

  @NonNull
  public final WidgetRecyclerView commentsRecycler;

  /**
   * Private; only bind constructs it, after every lookup has succeeded.
   */
  private FragmentCommentsBinding(@NonNull LinearLayout rootView, @NonNull SmartDisplayCustomView ads,
      @NonNull TextView disabledWarning, @NonNull WidgetCommentInput input,
      @NonNull ProgressBar loading, @NonNull LinearLayout container,
      @NonNull WidgetNoContent permissionError, @NonNull WidgetSwipeRefresh refresh,
      @NonNull WidgetNoContent containerError, @NonNull WidgetNoContent noContentView,
      @NonNull WidgetRecyclerView commentsRecycler) {
    this.rootView = rootView;
    this.ads = ads;
    this.disabledWarning = disabledWarning;
    this.input = input;
    this.loading = loading;
    this.container = container;
    this.permissionError = permissionError;
    this.refresh = refresh;
    this.containerError = containerError;
    this.noContentView = noContentView;
    this.commentsRecycler = commentsRecycler;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }


  @NonNull
  public static FragmentCommentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCommentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so the returned view is the layout root; attaching happens below
    // when requested.
    View root = inflater.inflate(R.layout.fragment_comments, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCommentsBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      // The field ads is filled from the id commentsAds; the other fields likewise drop the
      // comments prefix of their ids.
      id = R.id.commentsAds;
      SmartDisplayCustomView ads = rootView.findViewById(id);
      if (ads == null) {
        break missingId;
      }

      id = R.id.commentsDisabledWarning;
      TextView disabledWarning = rootView.findViewById(id);
      if (disabledWarning == null) {
        break missingId;
      }

      id = R.id.commentsInput;
      // A view with this id but another type throws ClassCastException on assignment instead of
      // breaking out.
      WidgetCommentInput input = rootView.findViewById(id);
      if (input == null) {
        break missingId;
      }

      id = R.id.commentsLoading;
      ProgressBar loading = rootView.findViewById(id);
      if (loading == null) {
        break missingId;
      }

      // The root serves as container without a lookup, so it needs no null check; a
      // non-LinearLayout root throws ClassCastException.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.commentsPermissionError;
      WidgetNoContent permissionError = rootView.findViewById(id);
      if (permissionError == null) {
        break missingId;
      }

      id = R.id.commentsRefresh;
      WidgetSwipeRefresh refresh = rootView.findViewById(id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.containerError;
      WidgetNoContent containerError = rootView.findViewById(id);
      if (containerError == null) {
        break missingId;
      }

      id = R.id.noContentView;
      WidgetNoContent noContentView = rootView.findViewById(id);
      if (noContentView == null) {
        break missingId;
      }

      // The id is recyclerComments while the field is commentsRecycler; a missing view reports
      // package:id/recyclerComments.
      id = R.id.recyclerComments;
      WidgetRecyclerView commentsRecycler = rootView.findViewById(id);
      if (commentsRecycler == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded.
      return new FragmentCommentsBinding((LinearLayout) rootView, ads, disabledWarning, input, loading,
          container, permissionError, refresh, containerError, noContentView, commentsRecycler);
    }
    // Resolves the numeric value held in id to its package-qualified resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
