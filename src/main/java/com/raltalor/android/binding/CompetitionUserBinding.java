/*
 * Binds a FrameLayout root to its views: an avatar, name and position texts, a verified ImageView,
 * a clickable FrameLayout, and the root itself exposed again as container. bind looks up the five
 * descendants by ID in a fixed order, casting each to its declared type, and builds the holder
 * only when all are present; otherwise it throws a NullPointerException naming the first absent
 * ID.
 */
package com.raltalor.android.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.raltalor.android.R;
import com.raltalor.android.common.view.customviews.WidgetAvatar;

public final class CompetitionUserBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final WidgetAvatar competitionUserAvatar;

  @NonNull
  public final TextView competitionUserName;

  @NonNull
  public final TextView competitionUserPosition;

  @NonNull
  public final ImageView competitionUserVerified;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final FrameLayout competitionUserViewClick;

  private CompetitionUserBinding(@NonNull FrameLayout rootView,
      @NonNull WidgetAvatar competitionUserAvatar, @NonNull TextView competitionUserName,
      @NonNull TextView competitionUserPosition, @NonNull ImageView competitionUserVerified,
      @NonNull FrameLayout container, @NonNull FrameLayout competitionUserViewClick) {
    this.rootView = rootView;
    this.competitionUserAvatar = competitionUserAvatar;
    this.competitionUserName = competitionUserName;
    this.competitionUserPosition = competitionUserPosition;
    this.competitionUserVerified = competitionUserVerified;
    this.container = container;
    this.competitionUserViewClick = competitionUserViewClick;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CompetitionUserBinding bind(@NonNull View rootView) {
    // Holds the ID of the current lookup so the failure path after the block can report which one
    // returned null.
    int id;
    missingId: {
      id = R.id.competitionUserAvatar;
      WidgetAvatar competitionUserAvatar = (WidgetAvatar) rootView.findViewById(id);
      if (competitionUserAvatar == null) {
        break missingId;
      }

      id = R.id.competitionUserName;
      TextView competitionUserName = (TextView) rootView.findViewById(id);
      if (competitionUserName == null) {
        break missingId;
      }

      id = R.id.competitionUserPosition;
      TextView competitionUserPosition = (TextView) rootView.findViewById(id);
      if (competitionUserPosition == null) {
        break missingId;
      }

      id = R.id.competitionUserVerified;
      ImageView competitionUserVerified = (ImageView) rootView.findViewById(id);
      if (competitionUserVerified == null) {
        break missingId;
      }

      // container is the root itself, not a lookup, so it needs no null check; because this cast
      // sits between lookups, a root of the wrong type passes the first four checks and then
      // throws ClassCastException here, before competitionUserViewClick is checked.
      FrameLayout container = (FrameLayout) rootView;

      id = R.id.competitionUserViewClick;
      FrameLayout competitionUserViewClick = (FrameLayout) rootView.findViewById(id);
      if (competitionUserViewClick == null) {
        break missingId;
      }

      return new CompetitionUserBinding((FrameLayout) rootView, competitionUserAvatar,
          competitionUserName, competitionUserPosition, competitionUserVerified, container,
          competitionUserViewClick);
    }
    // With avatar, name, position and verified icon all found but the click target absent, id is
    // still R.id.competitionUserViewClick and the message ends in id/competitionUserViewClick.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
