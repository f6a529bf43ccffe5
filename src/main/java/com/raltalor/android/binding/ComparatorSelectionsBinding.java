/*
 * Binds a LinearLayout-rooted row of three SelectionOddView cells to typed fields. inflate builds
 * the comparator_three_or_two_way_market_selections_view layout and passes the root to bind. bind
 * looks up the three cells in order and returns the holder only if all are found. The first absent
 * id produces a NullPointerException that names it.
 */
package com.raltalor.android.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raltalor.android.R;
import com.raltalor.android.comparator.view.custom.SelectionOddView;

public final class ComparatorSelectionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SelectionOddView oneOdd;

  @NonNull
  public final SelectionOddView twoOdd;

  @NonNull
  public final SelectionOddView xOdd;

  private ComparatorSelectionsBinding(@NonNull LinearLayout rootView,
      @NonNull SelectionOddView oneOdd, @NonNull SelectionOddView twoOdd,
      @NonNull SelectionOddView xOdd) {
    this.rootView = rootView;
    this.oneOdd = oneOdd;
    this.twoOdd = twoOdd;
    this.xOdd = xOdd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComparatorSelectionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // There is no one-argument overload; parent may be null only when attachToParent is false,
    // since addView is called on it otherwise.
    View root = inflater.inflate(R.layout.comparator_three_or_two_way_market_selections_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComparatorSelectionsBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      // The ids carry a twob prefix that the field names lack: oneOdd comes from twobOneOdd,
      // twoOdd from twobTwoOdd and xOdd from twobXOdd.
      id = R.id.twobOneOdd;
      SelectionOddView oneOdd = rootView.findViewById(id);
      if (oneOdd == null) {
        break missingId;
      }

      id = R.id.twobTwoOdd;
      SelectionOddView twoOdd = rootView.findViewById(id);
      if (twoOdd == null) {
        break missingId;
      }

      id = R.id.twobXOdd;
      SelectionOddView xOdd = rootView.findViewById(id);
      if (xOdd == null) {
        break missingId;
      }

      // The root cast throws ClassCastException, not the NullPointerException below, when the
      // layout's root is not a LinearLayout.
      return new ComparatorSelectionsBinding((LinearLayout) rootView, oneOdd, twoOdd, xOdd);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
