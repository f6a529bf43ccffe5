/*
 * Binds a header with a LinearLayout root and two TextViews, a title and units, found by id under
 * a root the caller already has.
 */
package com.raltalor.android.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.raltalor.android.R;

public final class RankHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView rankHeaderTitle;

  @NonNull
  public final TextView rankHeaderUnits;

  private RankHeaderBinding(@NonNull LinearLayout rootView, @NonNull TextView rankHeaderTitle,
      @NonNull TextView rankHeaderUnits) {
    this.rootView = rootView;
    this.rankHeaderTitle = rankHeaderTitle;
    this.rankHeaderUnits = rankHeaderUnits;
  }

  @NonNull
  public LinearLayout getRootLayout() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static RankHeaderBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The title is looked up first, so when both TextViews are absent the message names
    // rankHeaderTitle. Each break jumps past the return straight to the throw.
    missingId: {
      id = R.id.rankHeaderTitle;
      TextView rankHeaderTitle = rootView.findViewById(id);
      if (rankHeaderTitle == null) {
        break missingId;
      }

      id = R.id.rankHeaderUnits;
      TextView rankHeaderUnits = rootView.findViewById(id);
      if (rankHeaderUnits == null) {
        break missingId;
      }

      // Both lookups have succeeded at this point, and the cast requires a LinearLayout root.
      return new RankHeaderBinding((LinearLayout) rootView, rankHeaderTitle, rankHeaderUnits);
    }
    // getResourceName gives the full resource name of the id that caused the break, which keeps
    // the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
