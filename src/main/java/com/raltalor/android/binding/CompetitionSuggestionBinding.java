/*
 * Wraps a FrameLayout root and three descendants found by ID: a WidgetAvatar, a LinearLayout row
 * and a TextView title. bind checks them in the order avatar, row, title and stops at the first
 * one absent, so the exception names only that first missing ID even if later ones are missing
 * too.
 */
package com.raltalor.android.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.raltalor.android.R;
import com.raltalor.android.common.view.customviews.WidgetAvatar;

public final class CompetitionSuggestionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final WidgetAvatar competitionSuggestionAvatar;

  @NonNull
  public final LinearLayout competitionSuggestionRow;

  @NonNull
  public final TextView competitionSuggestionTitle;

  private CompetitionSuggestionBinding(@NonNull FrameLayout rootView,
      @NonNull WidgetAvatar competitionSuggestionAvatar,
      @NonNull LinearLayout competitionSuggestionRow, @NonNull TextView competitionSuggestionTitle) {
    this.rootView = rootView;
    this.competitionSuggestionAvatar = competitionSuggestionAvatar;
    this.competitionSuggestionRow = competitionSuggestionRow;
    this.competitionSuggestionTitle = competitionSuggestionTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CompetitionSuggestionBinding bind(@NonNull View rootView) {
    // Set before each lookup and unchanged on break, so after the labelled block it identifies the
    // lookup that returned null.
    int id;
    missingId: {
      id = R.id.competitionSuggestionAvatar;
      WidgetAvatar competitionSuggestionAvatar = (WidgetAvatar) rootView.findViewById(id);
      if (competitionSuggestionAvatar == null) {
        break missingId;
      }

      id = R.id.competitionSuggestionRow;
      LinearLayout competitionSuggestionRow = (LinearLayout) rootView.findViewById(id);
      if (competitionSuggestionRow == null) {
        break missingId;
      }

      id = R.id.competitionSuggestionTitle;
      TextView competitionSuggestionTitle = (TextView) rootView.findViewById(id);
      if (competitionSuggestionTitle == null) {
        break missingId;
      }

      // The root is cast only after all three lookups succeed, so a non-FrameLayout root with
      // every child present throws ClassCastException here.
      return new CompetitionSuggestionBinding((FrameLayout) rootView, competitionSuggestionAvatar,
          competitionSuggestionRow, competitionSuggestionTitle);
    }
    // getResourceName turns the int ID into its package:type/entry name for the message, e.g.
    // ending in id/competitionSuggestionRow when the row is absent but the avatar was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
