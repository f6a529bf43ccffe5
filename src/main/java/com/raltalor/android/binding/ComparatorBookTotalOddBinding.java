/*
 * Binds one row that shows a betting-house widget, an odd value and a check button inside an inner
 * linear layout, all under a frame root. The three-argument inflate is the only inflating entry
 * and ends in bind. bind verifies the four children in order and reports the first missing ID.
 */
package com.raltalor.android.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raltalor.android.R;
import com.raltalor.android.common.view.customviews.WidgetBettingHouse;

public final class ComparatorBookTotalOddBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final WidgetBettingHouse cbtoBook;

  @NonNull
  public final Button cbtoCheck;

  @NonNull
  public final TextView cbtoOdd;

  @NonNull
  public final LinearLayout cbtoParent;

  private ComparatorBookTotalOddBinding(@NonNull FrameLayout rootView,
      @NonNull WidgetBettingHouse cbtoBook, @NonNull Button cbtoCheck, @NonNull TextView cbtoOdd,
      @NonNull LinearLayout cbtoParent) {
    this.rootView = rootView;
    this.cbtoBook = cbtoBook;
    this.cbtoCheck = cbtoCheck;
    this.cbtoOdd = cbtoOdd;
    this.cbtoParent = cbtoParent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComparatorBookTotalOddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Forcing false keeps the returned view the row root, and attaching, if asked, is done
    // separately. A true flag with a null parent throws at addView.
    View root = inflater.inflate(R.layout.comparator_book_total_odd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComparatorBookTotalOddBinding bind(@NonNull View rootView) {
    // Holds the ID under test so the code after the labeled block can report it.
    int id;
    missingId: {
      id = R.id.cbtoBook;
      WidgetBettingHouse cbtoBook = rootView.findViewById(id);
      if (cbtoBook == null) {
        break missingId;
      }

      id = R.id.cbtoCheck;
      Button cbtoCheck = rootView.findViewById(id);
      if (cbtoCheck == null) {
        break missingId;
      }

      id = R.id.cbtoOdd;
      TextView cbtoOdd = rootView.findViewById(id);
      if (cbtoOdd == null) {
        break missingId;
      }

      id = R.id.cbtoParent;
      LinearLayout cbtoParent = rootView.findViewById(id);
      if (cbtoParent == null) {
        break missingId;
      }

      // A non-FrameLayout root throws ClassCastException here, after all four lookups have
      // succeeded.
      return new ComparatorBookTotalOddBinding((FrameLayout) rootView, cbtoBook, cbtoCheck, cbtoOdd,
          cbtoParent);
    }
    // Example: with cbtoOdd absent, id is R.id.cbtoOdd when the block exits, and cbtoParent is
    // never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
