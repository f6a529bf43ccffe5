/*
 * Holds the single WidgetCompetitionPosition found by id under a FrameLayout root. bind is the
 * only factory: it returns a binding when that view exists and otherwise throws
 * NullPointerException naming the missing id.
 */
package com.raltalor.android.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.raltalor.android.R;
import com.raltalor.android.common.view.customviews.WidgetCompetitionPosition;

public final class RankCompetitionPositionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final WidgetCompetitionPosition position;

  private RankCompetitionPositionBinding(@NonNull FrameLayout rootView,
      @NonNull WidgetCompetitionPosition position) {
    this.rootView = rootView;
    this.position = position;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RankCompetitionPositionBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out to the exception below.
    int id;
    // With one lookup, the label still routes failure to the shared error path below, so the id
    // reported can only be rankCompetitionPosition.
    missingId: {
      id = R.id.rankCompetitionPosition;
      WidgetCompetitionPosition position = rootView.findViewById(id);
      if (position == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new RankCompetitionPositionBinding((FrameLayout) rootView, position);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
