/*
 * Binds an already inflated layout whose root is a LinearLayout holding a RecyclerView. bind
 * checks the single required id and builds the holder.
 */
package com.raltalor.android.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.raltalor.android.R;

/**
 * Same shape as FragmentStepOddsBinding: rootLayout is the root itself and
 * popularCompetitionsRecycler is the only required child.
 */
public final class PopularCompetitionsBinding implements ViewBinding {
  public final LinearLayout rootLayout;

  public final RecyclerView popularCompetitionsRecycler;

  private final LinearLayout rootView;

  private PopularCompetitionsBinding(@NonNull final LinearLayout rootView,
      @NonNull final LinearLayout rootLayout,
      @NonNull final RecyclerView popularCompetitionsRecycler) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.popularCompetitionsRecycler = popularCompetitionsRecycler;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopularCompetitionsBinding bind(@NonNull View rootView) {
    // The cast runs before the lookup, so a root of the wrong type throws ClassCastException
    // before any missing-id check.
    LinearLayout rootLayout = (LinearLayout) rootView;
    RecyclerView popularCompetitionsRecycler = rootView.findViewById(R.id.popularCompetitionsRecycler);

    if (popularCompetitionsRecycler == null) {
      // With only one required view there is no labeled block. The id is named directly, and the
      // message shows it in package:id/entry form.
      String missingId =
          rootView.getResources().getResourceName(R.id.popularCompetitionsRecycler);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // rootView and rootLayout refer to the same object.
    return new PopularCompetitionsBinding((LinearLayout) rootView, rootLayout,
        popularCompetitionsRecycler);
  }
}
