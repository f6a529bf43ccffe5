/*
 * Wraps a FrameLayout root around one TextView with id marketSuggestionItem. Only bind is offered:
 * it looks the TextView up under the given root and throws with the id's resource name if none is
 * found. Otherwise it casts the root to FrameLayout and stores both.
 */
package com.raltalor.android.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.raltalor.android.R;

public final class MarketSuggestionItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView marketSuggestionItem;

  private MarketSuggestionItemBinding(@NonNull FrameLayout rootView,
      @NonNull TextView marketSuggestionItem) {
    this.rootView = rootView;
    this.marketSuggestionItem = marketSuggestionItem;
  }

  @Override
  @NonNull
  public View getRoot() {
    return getRootLayout();
  }

  @NonNull
  public FrameLayout getRootLayout() {
    return rootView;
  }

  @NonNull
  public static MarketSuggestionItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.marketSuggestionItem;
      TextView marketSuggestionItem = rootView.findViewById(id);
      if (marketSuggestionItem == null) {
        break missingId;
      }

      // A root of any other type throws ClassCastException here, even when the TextView was found.
      return new MarketSuggestionItemBinding((FrameLayout) rootView, marketSuggestionItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
