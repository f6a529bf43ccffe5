/*
 * Wraps a LinearLayout row root with two TextViews: sportName, found by tvSportRowSport, and
 * viewMore, found by tvSportRowViewMore. bind returns the binding when both exist and otherwise
 * throws a NullPointerException naming the first absent id.
 */
package com.raltalor.android.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.raltalor.android.R;

public final class SportRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView sportName;

  @NonNull
  public final TextView viewMore;

  private SportRowBinding(@NonNull LinearLayout rootView, @NonNull TextView sportName,
      @NonNull TextView viewMore) {
    this.rootView = rootView;
    this.sportName = sportName;
    this.viewMore = viewMore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SportRowBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.tvSportRowSport;
      TextView sportName = rootView.findViewById(id);
      if (sportName == null) {
        break missingId;
      }

      // Reached only after sportName was found, so a message naming this id means the first view
      // was present.
      id = R.id.tvSportRowViewMore;
      TextView viewMore = rootView.findViewById(id);
      if (viewMore == null) {
        break missingId;
      }

      // The root must be a LinearLayout for the cast to succeed.
      return new SportRowBinding((LinearLayout) rootView, sportName, viewMore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
