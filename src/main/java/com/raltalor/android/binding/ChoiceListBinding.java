/*
 * Holds typed references to a LinearLayout root and to the RecyclerView and TextView found inside
 * it by ID. A caller passes an already inflated view to bind, which looks up each child in turn
 * and returns a holder whose public final fields are then read, with the root also exposed as
 * container.
 */
package com.raltalor.android.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.raltalor.android.R;

public final class ChoiceListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final RecyclerView chcRecycler;

  @NonNull
  public final TextView chcTitle;

  private ChoiceListBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container,
      @NonNull RecyclerView chcRecycler, @NonNull TextView chcTitle) {
    this.rootView = rootView;
    this.container = container;
    this.chcRecycler = chcRecycler;
    this.chcTitle = chcTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChoiceListBinding bind(@NonNull View rootView) {
    // The root is cast before any lookup, so a root that is not a LinearLayout fails with
    // ClassCastException rather than with the missing-ID error.
    LinearLayout container = (LinearLayout) rootView;
    // id is assigned before each lookup and left as it is on break, so the failure path can name
    // the view that was not found.
    int id;
    missingId: {
      id = R.id.chcRecycler;
      RecyclerView chcRecycler = (RecyclerView) rootView.findViewById(id);
      if (chcRecycler == null) {
        break missingId;
      }

      id = R.id.chcTitle;
      TextView chcTitle = (TextView) rootView.findViewById(id);
      if (chcTitle == null) {
        break missingId;
      }

      return new ChoiceListBinding((LinearLayout) rootView, container, chcRecycler, chcTitle);
    }
    // Reached only through break; for example, a missing title leaves id at R.id.chcTitle and the
    // message ends in id/chcTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
