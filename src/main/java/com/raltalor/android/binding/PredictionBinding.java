/*
 * Binds an existing tree whose top view is a LinearLayout: seven children are found by id, and the
 * root is also exposed as container. The three RecommendedSelectionOddView fields are only located
 * here; bind does not reach into them. Callers supply the root themselves, and the first id not
 * found stops bind with a NullPointerException naming it.
 */
package com.raltalor.android.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.raltalor.android.R;
import com.raltalor.android.common.view.customviews.WidgetAvatar;
import com.raltalor.android.comparator.view.custom.RecommendedSelectionOddView;

public final class PredictionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WidgetAvatar avatar;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView fixture;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView pick;

  @NonNull
  public final RecommendedSelectionOddView first;

  @NonNull
  public final RecommendedSelectionOddView second;

  @NonNull
  public final RecommendedSelectionOddView third;

  private PredictionBinding(@NonNull LinearLayout rootView, @NonNull WidgetAvatar avatar,
      @NonNull TextView date, @NonNull TextView fixture, @NonNull LinearLayout container,
      @NonNull TextView pick, @NonNull RecommendedSelectionOddView first,
      @NonNull RecommendedSelectionOddView second, @NonNull RecommendedSelectionOddView third) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.date = date;
    this.fixture = fixture;
    this.container = container;
    this.pick = pick;
    this.first = first;
    this.second = second;
    this.third = third;
  }

  @NonNull
  public LinearLayout getRootView() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return getRootView();
  }

  @NonNull
  public static PredictionBinding bind(@NonNull View rootView) {
    // id is set before each findViewById so that a break out of missingId leaves the id of the
    // missing view for the message below.
    int id;
    missingId: {
      id = R.id.prtCompetitionAvatar;
      WidgetAvatar avatar = (WidgetAvatar) rootView.findViewById(id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.prtDate;
      TextView date = (TextView) rootView.findViewById(id);
      if (date == null) {
        break missingId;
      }

      id = R.id.prtFixture;
      TextView fixture = (TextView) rootView.findViewById(id);
      if (fixture == null) {
        break missingId;
      }

      // container is the root itself rather than a lookup, so it equals getRootView(); the cast
      // throws ClassCastException for a non-LinearLayout root before prtPick and the three rs ids
      // are checked.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.prtPick;
      TextView pick = (TextView) rootView.findViewById(id);
      if (pick == null) {
        break missingId;
      }

      id = R.id.rsFirst;
      // findViewById returns the first match in the tree, so rsFirst, rsSecond and rsThird must
      // each be unique within this layout for the three fields to hold different views.
      RecommendedSelectionOddView first = (RecommendedSelectionOddView) rootView.findViewById(id);
      if (first == null) {
        break missingId;
      }

      id = R.id.rsSecond;
      RecommendedSelectionOddView second = (RecommendedSelectionOddView) rootView.findViewById(id);
      if (second == null) {
        break missingId;
      }

      id = R.id.rsThird;
      RecommendedSelectionOddView third = (RecommendedSelectionOddView) rootView.findViewById(id);
      if (third == null) {
        break missingId;
      }

      return new PredictionBinding((LinearLayout) rootView, avatar, date, fixture, container, pick,
          first, second, third);
    }
    // Example: if avatar, date and fixture are found but prtPick is absent, id is left at
    // R.id.prtPick and the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
