/*
 * Binds the views of the competition ranking layout into one object that holds typed, non-null
 * references. A caller either inflates the layout through one of the two inflate overloads, which
 * both end in bind, or passes an already inflated root to bind directly. bind looks up each
 * required child by id in a fixed order. If any child is absent, it throws instead of returning a
 * partly filled binding. All fields are final and set once in the constructor, so a binding always
 * describes the hierarchy it was built from.
 */
package com.raltalor.android.databinding;

import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.raltalor.android.R;
import com.raltalor.android.common.view.customviews.ItemsLayout;
import com.raltalor.android.common.view.customviews.WidgetCompetitionPosition;
import com.raltalor.android.common.view.customviews.WidgetFilterBarItem;
import com.raltalor.android.common.view.customviews.WidgetNavigateRound;

public final class FragmentCompetitionRankBinding implements ViewBinding {
  /**
   * The inflated root. It is kept private and exposed through getRootLayout and getRoot, which
   * both return this same object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ItemsLayout compRankItems;

  @NonNull
  public final LinearLayout compRankType;

  @NonNull
  public final WidgetFilterBarItem compRankTypeTeam;

  @NonNull
  public final WidgetFilterBarItem compRankTypeTeams;

  @NonNull
  public final WidgetNavigateRound compRoundNavigate;

  @NonNull
  public final WidgetCompetitionPosition compRoundPosition;

  @NonNull
  public final LinearLayout compRoundRankingClosed;

  @NonNull
  public final ImageView compRoundRankingClosedIcon;

  @NonNull
  public final TextView compRoundRankingClosedText;

  /**
   * Same object as rootView. bind fills it by casting the root rather than by an id lookup, so it
   * needs no null check.
   */
  @NonNull
  public final LinearLayout container;

  private FragmentCompetitionRankBinding(@NonNull LinearLayout rootView,
      @NonNull ItemsLayout compRankItems, @NonNull LinearLayout compRankType,
      @NonNull WidgetFilterBarItem compRankTypeTeam,
      @NonNull WidgetFilterBarItem compRankTypeTeams,
      @NonNull WidgetNavigateRound compRoundNavigate,
      @NonNull WidgetCompetitionPosition compRoundPosition,
      @NonNull LinearLayout compRoundRankingClosed, @NonNull ImageView compRoundRankingClosedIcon,
      @NonNull TextView compRoundRankingClosedText, @NonNull LinearLayout container) {
    this.rootView = rootView;
    this.compRankItems = compRankItems;
    this.compRankType = compRankType;
    this.compRankTypeTeam = compRankTypeTeam;
    this.compRankTypeTeams = compRankTypeTeams;
    this.compRoundNavigate = compRoundNavigate;
    this.compRoundPosition = compRoundPosition;
    this.compRoundRankingClosed = compRoundRankingClosed;
    this.compRoundRankingClosedIcon = compRoundRankingClosedIcon;
    this.compRoundRankingClosedText = compRoundRankingClosedText;
    this.container = container;
  }

  /**
   * Typed as LinearLayout, unlike getRoot, so callers can use layout methods on the root without a
   * cast.
   */
  @NonNull
  public LinearLayout getRootLayout() {
    return rootView;
  }

  /**
   * Returns the same object as getRootLayout, typed only as View to meet the ViewBinding contract.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }


  @NonNull
  public static FragmentCompetitionRankBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and is
    // attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCompetitionRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so a non-null parent only supplies layout parameters.
    // Attaching is done by addView below, which needs a non-null parent whenever attachToParent is
    // true, or it throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_competition_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCompetitionRankBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.compRankItems;
      // Example: if compRankItems and compRankType are found but compRankTypeTeam is not, the
      // break leaves id at R.id.compRankTypeTeam, and the later ids are never looked up.
      ItemsLayout compRankItems = rootView.findViewById(id);
      if (compRankItems == null) {
        break missingId;
      }

      id = R.id.compRankType;
      LinearLayout compRankType = rootView.findViewById(id);
      if (compRankType == null) {
        break missingId;
      }

      id = R.id.compRankTypeTeam;
      WidgetFilterBarItem compRankTypeTeam = rootView.findViewById(id);
      if (compRankTypeTeam == null) {
        break missingId;
      }

      id = R.id.compRankTypeTeams;
      WidgetFilterBarItem compRankTypeTeams = rootView.findViewById(id);
      if (compRankTypeTeams == null) {
        break missingId;
      }

      id = R.id.compRoundNavigate;
      WidgetNavigateRound compRoundNavigate = rootView.findViewById(id);
      if (compRoundNavigate == null) {
        break missingId;
      }

      id = R.id.compRoundPosition;
      WidgetCompetitionPosition compRoundPosition = rootView.findViewById(id);
      if (compRoundPosition == null) {
        break missingId;
      }

      id = R.id.compRoundRankingClosed;
      LinearLayout compRoundRankingClosed = rootView.findViewById(id);
      if (compRoundRankingClosed == null) {
        break missingId;
      }

      id = R.id.compRoundRankingClosedIcon;
      ImageView compRoundRankingClosedIcon = rootView.findViewById(id);
      if (compRoundRankingClosedIcon == null) {
        break missingId;
      }

      id = R.id.compRoundRankingClosedText;
      TextView compRoundRankingClosedText = rootView.findViewById(id);
      if (compRoundRankingClosedText == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout. Otherwise this cast throws ClassCastException,
      // which bind does not turn into the missing-view message.
      LinearLayout container = (LinearLayout) rootView;

      // The root is passed twice, once as rootView and once as container.
      return new FragmentCompetitionRankBinding((LinearLayout) rootView, compRankItems, compRankType,
          compRankTypeTeam, compRankTypeTeams, compRoundNavigate, compRoundPosition,
          compRoundRankingClosed, compRoundRankingClosedIcon, compRoundRankingClosedText,
          container);
    }
    // Reached only through a break, so id holds the id of the lookup that returned null.
    // getResourceName turns that id into its full package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
