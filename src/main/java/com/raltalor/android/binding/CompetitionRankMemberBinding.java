/*
 * Wraps a LinearLayout root that contains a WidgetUserBlock with id competitionRankMember. Only
 * bind is provided, so the caller inflates the layout and passes in its root. bind finds the one
 * child, throws with its resource name if it is absent, and otherwise casts the root to
 * LinearLayout.
 */
package com.raltalor.android.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.raltalor.android.R;
import com.raltalor.android.common.view.customviews.WidgetUserBlock;

public final class CompetitionRankMemberBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WidgetUserBlock competitionRankMember;

  private CompetitionRankMemberBinding(@NonNull LinearLayout rootView,
      @NonNull WidgetUserBlock competitionRankMember) {
    this.rootView = rootView;
    this.competitionRankMember = competitionRankMember;
  }

  @Override
  @NonNull
  public View getRoot() {
    return getRootLayout();
  }

  @NonNull
  public LinearLayout getRootLayout() {
    return rootView;
  }

  @NonNull
  public static CompetitionRankMemberBinding bind(@NonNull View rootView) {
    // id is set before the lookup, so the throw below can name it.
    int id;
    missingId: {
      id = R.id.competitionRankMember;
      WidgetUserBlock competitionRankMember = rootView.findViewById(id);
      if (competitionRankMember == null) {
        break missingId;
      }

      // Fails with ClassCastException if the root is not a LinearLayout, even when the child was
      // found.
      return new CompetitionRankMemberBinding((LinearLayout) rootView, competitionRankMember);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
