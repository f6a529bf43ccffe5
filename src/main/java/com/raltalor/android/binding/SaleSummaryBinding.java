/*
 * Gives typed access to a sale summary layout: four TextViews (type, amount, total and transaction
 * count) under a LinearLayout root. Only bind is offered, so the caller inflates the layout and
 * passes in its root. bind resolves each TextView by id, throws a NullPointerException naming the
 * first one missing, and stores the root both as rootView and as rootLayout.
 */
package com.raltalor.android.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.raltalor.android.R;

public final class SaleSummaryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView saleAmount;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView saleTotal;

  @NonNull
  public final TextView saleTransactions;

  @NonNull
  public final TextView saleType;

  private SaleSummaryBinding(@NonNull LinearLayout rootView, @NonNull TextView saleAmount,
      @NonNull LinearLayout rootLayout, @NonNull TextView saleTotal,
      @NonNull TextView saleTransactions, @NonNull TextView saleType) {
    this.rootView = rootView;
    this.saleAmount = saleAmount;
    this.rootLayout = rootLayout;
    this.saleTotal = saleTotal;
    this.saleTransactions = saleTransactions;
    this.saleType = saleType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SaleSummaryBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so on a break it names the missing TextView. For example, if
    // saleTotal is absent, saleTransactions and saleType are never searched, and saleTotal is
    // reported.
    missingId: {
      id = R.id.saleAmount;
      TextView saleAmount = rootView.findViewById(id);
      if (saleAmount == null) {
        break missingId;
      }

      // Cast from the root instead of looked up. This happens after saleAmount is found, so a root
      // that is not a LinearLayout throws ClassCastException at this point.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.saleTotal;
      TextView saleTotal = rootView.findViewById(id);
      if (saleTotal == null) {
        break missingId;
      }

      id = R.id.saleTransactions;
      TextView saleTransactions = rootView.findViewById(id);
      if (saleTransactions == null) {
        break missingId;
      }

      id = R.id.saleType;
      TextView saleType = rootView.findViewById(id);
      if (saleType == null) {
        break missingId;
      }

      // The same rootLayout object fills both the root and rootLayout parameters.
      return new SaleSummaryBinding(rootLayout, saleAmount, rootLayout, saleTotal,
          saleTransactions, saleType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
