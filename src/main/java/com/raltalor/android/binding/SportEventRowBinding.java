/*
 * Binds an already inflated row view with a LinearLayout root to six typed children: a
 * WidgetBettingHouse, a sport ImageView, date, fixture and tournament TextViews, and an inner
 * LinearLayout. bind checks each by id in a fixed order and builds the binding only if all six are
 * present; otherwise it throws, naming the first missing id.
 */
package com.raltalor.android.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.raltalor.android.R;
import com.raltalor.android.common.view.customviews.WidgetBettingHouse;

public final class SportEventRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WidgetBettingHouse bookLogo;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView fixture;

  /**
   * Looked up by the id sportEventRow. Because findViewById also matches the view it is called on,
   * this is the root itself if the root carries that id, and a separate descendant otherwise.
   */
  @NonNull
  public final LinearLayout row;

  @NonNull
  public final ImageView sportIcon;

  @NonNull
  public final TextView tournament;

  private SportEventRowBinding(@NonNull LinearLayout rootView,
      @NonNull WidgetBettingHouse bookLogo, @NonNull TextView date, @NonNull TextView fixture,
      @NonNull LinearLayout row, @NonNull ImageView sportIcon, @NonNull TextView tournament) {
    this.rootView = rootView;
    this.bookLogo = bookLogo;
    this.date = date;
    this.fixture = fixture;
    this.row = row;
    this.sportIcon = sportIcon;
    this.tournament = tournament;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SportEventRowBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named below.
    int id;
    // The first null lookup breaks out with id unchanged. For example, if sportEventBookLogo and
    // sportEventDate are found but sportEventFixture is not, the message names sportEventFixture,
    // and row, sport icon and tournament are never looked up.
    missingId: {
      id = R.id.sportEventBookLogo;
      WidgetBettingHouse bookLogo = rootView.findViewById(id);
      if (bookLogo == null) {
        break missingId;
      }

      id = R.id.sportEventDate;
      TextView date = rootView.findViewById(id);
      if (date == null) {
        break missingId;
      }

      id = R.id.sportEventFixture;
      TextView fixture = rootView.findViewById(id);
      if (fixture == null) {
        break missingId;
      }

      id = R.id.sportEventRow;
      LinearLayout row = rootView.findViewById(id);
      if (row == null) {
        break missingId;
      }

      id = R.id.sportEventSport;
      ImageView sportIcon = rootView.findViewById(id);
      if (sportIcon == null) {
        break missingId;
      }

      id = R.id.sportEventTournament;
      TextView tournament = rootView.findViewById(id);
      if (tournament == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; another root type throws ClassCastException here.
      return new SportEventRowBinding((LinearLayout) rootView, bookLogo, date, fixture, row,
          sportIcon, tournament);
    }
    // The message carries the id's package:type/name resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
