/*
 * Wraps a LinearLayout row root holding a WidgetBettingHouse, two TextViews and a nested
 * LinearLayout. There is no inflate, so the caller inflates the row itself. bind searches the
 * given view for the four ids in order. It returns a binding when all four are found and otherwise
 * throws a NullPointerException that names the first absent id.
 */
package com.raltalor.android.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.raltalor.android.R;
import com.raltalor.android.common.view.customviews.WidgetBettingHouse;

public final class AffiliationHistoryRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WidgetBettingHouse affiliationBettingHouse;

  @NonNull
  public final TextView affiliationName;

  /**
   * affiliationParent comes from its own id lookup. It is the root only if the root itself carries
   * that id, because findViewById also checks the view it is called on.
   */
  @NonNull
  public final LinearLayout affiliationParent;

  @NonNull
  public final TextView affiliationTotal;

  private AffiliationHistoryRowBinding(@NonNull LinearLayout rootView,
      @NonNull WidgetBettingHouse affiliationBettingHouse, @NonNull TextView affiliationName,
      @NonNull LinearLayout affiliationParent, @NonNull TextView affiliationTotal) {
    this.rootView = rootView;
    this.affiliationBettingHouse = affiliationBettingHouse;
    this.affiliationName = affiliationName;
    this.affiliationParent = affiliationParent;
    this.affiliationTotal = affiliationTotal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AffiliationHistoryRowBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.affiliationBettingHouse;
      WidgetBettingHouse affiliationBettingHouse = rootView.findViewById(id);
      if (affiliationBettingHouse == null) {
        break missingId;
      }

      id = R.id.affiliationName;
      TextView affiliationName = rootView.findViewById(id);
      if (affiliationName == null) {
        break missingId;
      }

      id = R.id.affiliationParent;
      LinearLayout affiliationParent = rootView.findViewById(id);
      if (affiliationParent == null) {
        break missingId;
      }

      id = R.id.affiliationTotal;
      TextView affiliationTotal = rootView.findViewById(id);
      if (affiliationTotal == null) {
        break missingId;
      }

      // All four lookups have passed by this point, so every constructor argument is non-null, as
      // the @NonNull fields require. The root must also be a LinearLayout for the cast to succeed.
      return new AffiliationHistoryRowBinding((LinearLayout) rootView, affiliationBettingHouse,
          affiliationName, affiliationParent, affiliationTotal);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
