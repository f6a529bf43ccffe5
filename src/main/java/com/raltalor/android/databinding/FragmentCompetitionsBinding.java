/*
 * Binds the competitions list layout: a LinearLayout root that holds an ItemsLayout and four
 * filter bar items. The inflate overloads build the layout and hand the root to bind. bind looks
 * up the five children by id in a fixed order and builds the binding only if each one is found.
 * The fields are final and set once, so a binding reflects the hierarchy it was created from.
 */
package com.raltalor.android.databinding;

import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.raltalor.android.R;
import com.raltalor.android.common.view.customviews.ItemsLayout;
import com.raltalor.android.common.view.customviews.WidgetFilterBarItem;

public final class FragmentCompetitionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ItemsLayout compLayout;

  @NonNull
  public final WidgetFilterBarItem filterFinishedComp;

  @NonNull
  public final WidgetFilterBarItem filterJoinedAndNotCustomComp;

  @NonNull
  public final WidgetFilterBarItem filterOutstandingComp;

  @NonNull
  public final WidgetFilterBarItem filterPrivateComp;

  private FragmentCompetitionsBinding(@NonNull LinearLayout rootView,
      @NonNull ItemsLayout compLayout, @NonNull WidgetFilterBarItem filterFinishedComp,
      @NonNull WidgetFilterBarItem filterJoinedAndNotCustomComp,
      @NonNull WidgetFilterBarItem filterOutstandingComp,
      @NonNull WidgetFilterBarItem filterPrivateComp) {
    this.rootView = rootView;
    this.compLayout = compLayout;
    this.filterFinishedComp = filterFinishedComp;
    this.filterJoinedAndNotCustomComp = filterJoinedAndNotCustomComp;
    this.filterOutstandingComp = filterOutstandingComp;
    this.filterPrivateComp = filterPrivateComp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }


  @NonNull
  public static FragmentCompetitionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root gets no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCompetitionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets the parent shape layout parameters without adding the
    // view. The optional attach is done separately below.
    View root = inflater.inflate(R.layout.fragment_competitions, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true. A null parent makes this call throw
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCompetitionsBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named below.
    int id;
    missingId: {
      id = R.id.compLayout;
      ItemsLayout compLayout = rootView.findViewById(id);
      if (compLayout == null) {
        break missingId;
      }

      id = R.id.filterFinishedComp;
      WidgetFilterBarItem filterFinishedComp = rootView.findViewById(id);
      if (filterFinishedComp == null) {
        break missingId;
      }

      id = R.id.filterJoinedAndNotCustomComp;
      WidgetFilterBarItem filterJoinedAndNotCustomComp = rootView.findViewById(id);
      if (filterJoinedAndNotCustomComp == null) {
        break missingId;
      }

      id = R.id.filterOutstandingComp;
      WidgetFilterBarItem filterOutstandingComp = rootView.findViewById(id);
      if (filterOutstandingComp == null) {
        break missingId;
      }

      id = R.id.filterPrivateComp;
      WidgetFilterBarItem filterPrivateComp = rootView.findViewById(id);
      if (filterPrivateComp == null) {
        break missingId;
      }

      // The root is not looked up by id. This cast throws ClassCastException if the root is not a
      // LinearLayout.
      return new FragmentCompetitionsBinding((LinearLayout) rootView, compLayout,
          filterFinishedComp, filterJoinedAndNotCustomComp, filterOutstandingComp,
          filterPrivateComp);
    }
    // Only the first missing view is reported. For example, with compLayout present and
    // filterFinishedComp absent, id still holds R.id.filterFinishedComp at the break, and the
    // three later filters are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
