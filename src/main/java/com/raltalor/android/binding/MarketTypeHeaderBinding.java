/*
 * Caches four TextViews that are children of a LinearLayout root, found under the ids
 * tvAwayHeader, tvDateMarketTypeRowDate, tvDrawHeader and tvHomeHeader. bind looks them up in that
 * order and, on the first one absent, throws a NullPointerException carrying that id's resource
 * name. Otherwise it builds the binding with the root cast to LinearLayout. The class has no
 * inflate method, so callers inflate the layout themselves and pass its root in.
 */
package com.raltalor.android.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.raltalor.android.R;

public final class MarketTypeHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView awayHeader;

  @NonNull
  public final TextView dateMarketTypeRowDate;

  @NonNull
  public final TextView drawHeader;

  @NonNull
  public final TextView homeHeader;

  private MarketTypeHeaderBinding(@NonNull LinearLayout rootView, @NonNull TextView awayHeader,
      @NonNull TextView dateMarketTypeRowDate, @NonNull TextView drawHeader,
      @NonNull TextView homeHeader) {
    this.rootView = rootView;
    this.awayHeader = awayHeader;
    this.dateMarketTypeRowDate = dateMarketTypeRowDate;
    this.drawHeader = drawHeader;
    this.homeHeader = homeHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketTypeHeaderBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // The field names drop the tv prefix of the ids: awayHeader is found under
      // R.id.tvAwayHeader, and the other three follow the same pattern.
      id = R.id.tvAwayHeader;
      TextView awayHeader = rootView.findViewById(id);
      if (awayHeader == null) {
        break missingId;
      }

      id = R.id.tvDateMarketTypeRowDate;
      TextView dateMarketTypeRowDate = rootView.findViewById(id);
      if (dateMarketTypeRowDate == null) {
        break missingId;
      }

      id = R.id.tvDrawHeader;
      TextView drawHeader = rootView.findViewById(id);
      if (drawHeader == null) {
        break missingId;
      }

      id = R.id.tvHomeHeader;
      TextView homeHeader = rootView.findViewById(id);
      if (homeHeader == null) {
        break missingId;
      }

      // The cast comes after all four lookups, so a root that is not a LinearLayout fails here
      // with ClassCastException rather than with the missing-view message.
      return new MarketTypeHeaderBinding((LinearLayout) rootView, awayHeader,
          dateMarketTypeRowDate, drawHeader, homeHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
