/*
 * Binds the total-odds part of a ticket cart: a WidgetBettingHouse, check and create-tip buttons,
 * an odds TextView, and a LinearLayout with its own title and description. The root is a
 * LinearLayout. inflate creates the tree from the layout resource and hands its root to bind. bind
 * resolves the seven children by id in a fixed order and returns a binding only when all of them
 * exist. Otherwise it throws a NullPointerException naming the first one missing. Only the
 * three-argument inflate exists, so callers always decide the parent and whether to attach.
 */
package com.raltalor.android.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raltalor.android.R;
import com.raltalor.android.common.view.customviews.WidgetBettingHouse;

public final class TicketCartTotalOddsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WidgetBettingHouse ctctoBook;

  @NonNull
  public final Button ctctoCheck;

  @NonNull
  public final Button ctctoCreateTip;

  @NonNull
  public final TextView ctctoOdds;

  @NonNull
  public final LinearLayout ctctoSeveralBooks;

  @NonNull
  public final TextView ctctoSeveralBooksDescription;

  @NonNull
  public final TextView ctctoSeveralBooksTitle;

  private TicketCartTotalOddsBinding(@NonNull LinearLayout rootView,
      @NonNull WidgetBettingHouse ctctoBook, @NonNull Button ctctoCheck,
      @NonNull Button ctctoCreateTip, @NonNull TextView ctctoOdds,
      @NonNull LinearLayout ctctoSeveralBooks, @NonNull TextView ctctoSeveralBooksDescription,
      @NonNull TextView ctctoSeveralBooksTitle) {
    this.rootView = rootView;
    this.ctctoBook = ctctoBook;
    this.ctctoCheck = ctctoCheck;
    this.ctctoCreateTip = ctctoCreateTip;
    this.ctctoOdds = ctctoOdds;
    this.ctctoSeveralBooks = ctctoSeveralBooks;
    this.ctctoSeveralBooksDescription = ctctoSeveralBooksDescription;
    this.ctctoSeveralBooksTitle = ctctoSeveralBooksTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TicketCartTotalOddsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attach set to false, so bind receives this layout's root and not the
    // parent. The parent argument still supplies layout parameters for that root.
    View root = inflater.inflate(R.layout.comparator_ticket_cart_total_odds, parent, false);
    // attachToParent true needs a non-null parent, because the root is added to it with addView
    // right here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TicketCartTotalOddsBinding bind(@NonNull View rootView) {
    int id;
    // The block is left early as soon as one lookup returns null, and id still holds that lookup's
    // id. The code after the block converts it with getResourceName into the error message.
    missingId: {
      id = R.id.ctctoBook;
      WidgetBettingHouse ctctoBook = rootView.findViewById(id);
      if (ctctoBook == null) {
        break missingId;
      }

      id = R.id.ctctoCheck;
      Button ctctoCheck = rootView.findViewById(id);
      if (ctctoCheck == null) {
        break missingId;
      }

      id = R.id.ctctoCreateTip;
      Button ctctoCreateTip = rootView.findViewById(id);
      if (ctctoCreateTip == null) {
        break missingId;
      }

      id = R.id.ctctoOdds;
      TextView ctctoOdds = rootView.findViewById(id);
      if (ctctoOdds == null) {
        break missingId;
      }

      id = R.id.ctctoSeveralBooks;
      // ctctoSeveralBooks is looked up on its own, before its title and description TextViews. All
      // three are searched from the root rather than inside this container.
      LinearLayout ctctoSeveralBooks = rootView.findViewById(id);
      if (ctctoSeveralBooks == null) {
        break missingId;
      }

      id = R.id.ctctoSeveralBooksDescription;
      TextView ctctoSeveralBooksDescription = rootView.findViewById(id);
      if (ctctoSeveralBooksDescription == null) {
        break missingId;
      }

      id = R.id.ctctoSeveralBooksTitle;
      TextView ctctoSeveralBooksTitle = rootView.findViewById(id);
      if (ctctoSeveralBooksTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all seven children are found. A different root
      // type throws ClassCastException here.
      return new TicketCartTotalOddsBinding((LinearLayout) rootView, ctctoBook, ctctoCheck,
          ctctoCreateTip, ctctoOdds, ctctoSeveralBooks, ctctoSeveralBooksDescription,
          ctctoSeveralBooksTitle);
    }
    // Runs only after a break. Lookups stop at the first missing view, so when several are missing
    // only the first in lookup order is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
