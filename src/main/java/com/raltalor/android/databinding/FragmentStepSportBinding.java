package com.raltalor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.raltalor.android.R;

/**
 * Binds R.layout.fragment_step_sport.
 */
public final class FragmentStepSportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView sportRecyclerView;

  @NonNull
  public final LinearLayout stepSportsLayout;

  private FragmentStepSportBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView sportRecyclerView,
      @NonNull LinearLayout stepSportsLayout) {
    this.rootView = rootView;
    this.sportRecyclerView = sportRecyclerView;
    this.stepSportsLayout = stepSportsLayout;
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
    View root = inflater.inflate(R.layout.fragment_step_sport, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStepSportBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.stepSportsRecycler;
      RecyclerView sportRecyclerView = rootView.findViewById(id);
      if (sportRecyclerView == null) {
        break missingId;
      }

      return new FragmentStepSportBinding((LinearLayout) rootView, sportRecyclerView, (LinearLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
