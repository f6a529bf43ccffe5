package com.raltalor.android.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.raltalor.android.R;

/**
 * Binds a LinearLayout root that also serves as stepSportsLayout, plus the required
 * stepSportsRecycler inside it.
 */
public final class StepSportsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout stepSportsLayout;

  @NonNull
  public final RecyclerView stepSportsRecycler;

  private StepSportsBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout stepSportsLayout,
      @NonNull RecyclerView stepSportsRecycler) {
    this.rootView = rootView;
    this.stepSportsLayout = stepSportsLayout;
    this.stepSportsRecycler = stepSportsRecycler;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StepSportsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID for the error below.
    int id;
    missingId: {
      // The cast comes before the lookup, so a wrong root type fails with ClassCastException even
      // when the recycler exists.
      LinearLayout stepSportsLayout = (LinearLayout) rootView;
      id = R.id.stepSportsRecycler;
      RecyclerView stepSportsRecycler = rootView.findViewById(id);
      if (stepSportsRecycler == null) {
        break missingId;
      }

      return new StepSportsBinding((LinearLayout) rootView, stepSportsLayout, stepSportsRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
