/*
 * Binds the fragment_step_sport layout: a LinearLayout root and a RecyclerView found by id inside
 * it. inflate builds the tree and delegates to bind, which throws naming stepSportsRecycler when
 * that view is absent. The root is exposed both through getRoot and as stepSportsLayout.
 */
package com.raltalor.android.databinding;

import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.raltalor.android.R;

public final class FragmentStepSportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView; it is not looked up.
   */
  @NonNull
  public final LinearLayout stepSportsLayout;

  @NonNull
  public final RecyclerView stepSportsRecycler;

  private FragmentStepSportBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout stepSportsLayout,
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
  public static FragmentStepSportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStepSportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes layout params without attaching the view. addView attaches it and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_step_sport, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStepSportBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID for the error below.
    int id;
    missingId: {
      LinearLayout stepSportsLayout = (LinearLayout) rootView;
      id = R.id.stepSportsRecycler;
      // A view with this id but of a class other than RecyclerView throws ClassCastException on
      // assignment instead of breaking out.
      RecyclerView stepSportsRecycler = rootView.findViewById(id);
      if (stepSportsRecycler == null) {
        break missingId;
      }

      return new FragmentStepSportBinding((LinearLayout) rootView, stepSportsLayout, stepSportsRecycler);
    }
    // Reached only with id equal to R.id.stepSportsRecycler, so the message always names that
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
