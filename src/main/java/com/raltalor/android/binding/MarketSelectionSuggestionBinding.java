/*
 * Binds a suggestion row whose LinearLayout root holds two TextViews, found under
 * marketSelectionSuggestionOdds and marketSelectionSuggestionPick. bind throws a
 * NullPointerException naming the first of these ids that is not found. The root also fills
 * suggestionContainer, so that field and getRoot return the same view.
 */
package com.raltalor.android.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.raltalor.android.R;

public final class MarketSelectionSuggestionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView oddsText;

  /**
   * Same object as rootView: it is assigned from a cast of the root, never looked up, so it cannot
   * be missing.
   */
  @NonNull
  public final LinearLayout suggestionContainer;

  @NonNull
  public final TextView pickText;

  private MarketSelectionSuggestionBinding(@NonNull LinearLayout rootView, @NonNull TextView oddsText,
      @NonNull LinearLayout suggestionContainer, @NonNull TextView pickText) {
    this.rootView = rootView;
    this.oddsText = oddsText;
    this.suggestionContainer = suggestionContainer;
    this.pickText = pickText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketSelectionSuggestionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.marketSelectionSuggestionOdds;
      TextView oddsText = rootView.findViewById(id);
      if (oddsText == null) {
        break missingId;
      }

      // No lookup at this step, so no id is recorded; a root that is not a LinearLayout throws
      // ClassCastException here.
      LinearLayout suggestionContainer = (LinearLayout) rootView;

      id = R.id.marketSelectionSuggestionPick;
      TextView pickText = rootView.findViewById(id);
      if (pickText == null) {
        break missingId;
      }

      return new MarketSelectionSuggestionBinding((LinearLayout) rootView, oddsText,
          suggestionContainer, pickText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
