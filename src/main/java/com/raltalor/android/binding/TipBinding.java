/*
 * Binds the widget_tip layout: a LinearLayout root with fourteen child views. Most are TextViews
 * for fixture, odds, pick, sport, start date and tournament; the rest are two selection
 * containers, a separator, a verified border and icon, and two plain Views. inflate creates the
 * tree and hands its root to bind. bind checks all fourteen ids in a fixed order and throws a
 * NullPointerException naming the first absent one.
 */
package com.raltalor.android.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raltalor.android.R;

public final class TipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Filled from the id selectionFcontainer, whose casing differs from this field name; the layout
   * id must keep that spelling.
   */
  @NonNull
  public final LinearLayout selectionFContainer;

  /**
   * The same casing difference as the field above: the id is selectionScontainer.
   */
  @NonNull
  public final FrameLayout selectionSContainer;

  @NonNull
  public final TextView selectionSeparator;

  @NonNull
  public final TextView tipFixture;

  @NonNull
  public final TextView tipOdds;

  @NonNull
  public final TextView tipOddsTitle;

  @NonNull
  public final FrameLayout tipOddsVerifiedBorder;

  @NonNull
  public final ImageView tipOddsVerifiedIcon;

  @NonNull
  public final TextView tipPick;

  @NonNull
  public final TextView tipSport;

  @NonNull
  public final TextView tipStartDate;

  @NonNull
  public final TextView tipTournament;

  @NonNull
  public final View tipVerticalLine;

  @NonNull
  public final View tipVerticalLineSeparator;

  /**
   * The constructor parameters follow the same order as the fields and the lookups in bind, so
   * adding a view means changing all three in step.
   */
  private TipBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout selectionFContainer, @NonNull FrameLayout selectionSContainer,
      @NonNull TextView selectionSeparator, @NonNull TextView tipFixture,
      @NonNull TextView tipOdds, @NonNull TextView tipOddsTitle,
      @NonNull FrameLayout tipOddsVerifiedBorder, @NonNull ImageView tipOddsVerifiedIcon,
      @NonNull TextView tipPick, @NonNull TextView tipSport, @NonNull TextView tipStartDate,
      @NonNull TextView tipTournament, @NonNull View tipVerticalLine,
      @NonNull View tipVerticalLineSeparator) {
    this.rootView = rootView;
    this.selectionFContainer = selectionFContainer;
    this.selectionSContainer = selectionSContainer;
    this.selectionSeparator = selectionSeparator;
    this.tipFixture = tipFixture;
    this.tipOdds = tipOdds;
    this.tipOddsTitle = tipOddsTitle;
    this.tipOddsVerifiedBorder = tipOddsVerifiedBorder;
    this.tipOddsVerifiedIcon = tipOddsVerifiedIcon;
    this.tipPick = tipPick;
    this.tipSport = tipSport;
    this.tipStartDate = tipStartDate;
    this.tipTournament = tipTournament;
    this.tipVerticalLine = tipVerticalLine;
    this.tipVerticalLineSeparator = tipVerticalLineSeparator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot false means the inflater returns the widget_tip root, not parent; bind casts
    // that root to LinearLayout.
    View root = inflater.inflate(R.layout.widget_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TipBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.selectionFcontainer;
      LinearLayout selectionFContainer = rootView.findViewById(id);
      if (selectionFContainer == null) {
        break missingId;
      }

      id = R.id.selectionScontainer;
      FrameLayout selectionSContainer = rootView.findViewById(id);
      if (selectionSContainer == null) {
        break missingId;
      }

      id = R.id.selectionSeparator;
      TextView selectionSeparator = rootView.findViewById(id);
      if (selectionSeparator == null) {
        break missingId;
      }

      id = R.id.tipFixture;
      TextView tipFixture = rootView.findViewById(id);
      if (tipFixture == null) {
        break missingId;
      }

      // Example: if tipOdds is absent, the four lookups before it have passed, id equals
      // R.id.tipOdds at the break, and the nine later lookups are skipped.
      id = R.id.tipOdds;
      TextView tipOdds = rootView.findViewById(id);
      if (tipOdds == null) {
        break missingId;
      }

      id = R.id.tipOddsTitle;
      TextView tipOddsTitle = rootView.findViewById(id);
      if (tipOddsTitle == null) {
        break missingId;
      }

      id = R.id.tipOddsVerifiedBorder;
      FrameLayout tipOddsVerifiedBorder = rootView.findViewById(id);
      if (tipOddsVerifiedBorder == null) {
        break missingId;
      }

      id = R.id.tipOddsVerifiedIcon;
      ImageView tipOddsVerifiedIcon = rootView.findViewById(id);
      if (tipOddsVerifiedIcon == null) {
        break missingId;
      }

      id = R.id.tipPick;
      TextView tipPick = rootView.findViewById(id);
      if (tipPick == null) {
        break missingId;
      }

      id = R.id.tipSport;
      TextView tipSport = rootView.findViewById(id);
      if (tipSport == null) {
        break missingId;
      }

      id = R.id.tipStartDate;
      TextView tipStartDate = rootView.findViewById(id);
      if (tipStartDate == null) {
        break missingId;
      }

      id = R.id.tipTournament;
      TextView tipTournament = rootView.findViewById(id);
      if (tipTournament == null) {
        break missingId;
      }

      id = R.id.tipVerticalLine;
      View tipVerticalLine = rootView.findViewById(id);
      if (tipVerticalLine == null) {
        break missingId;
      }

      id = R.id.tipVerticalLineSeparator;
      View tipVerticalLineSeparator = rootView.findViewById(id);
      if (tipVerticalLineSeparator == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups returned non-null views. The root must also be a
      // LinearLayout, or the cast throws ClassCastException.
      return new TipBinding((LinearLayout) rootView, selectionFContainer, selectionSContainer,
          selectionSeparator, tipFixture, tipOdds, tipOddsTitle, tipOddsVerifiedBorder,
          tipOddsVerifiedIcon, tipPick, tipSport, tipStartDate, tipTournament, tipVerticalLine,
          tipVerticalLineSeparator);
    }
    // getResourceName gives id in its full package:type/entry form, so the message shows which tip
    // view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
