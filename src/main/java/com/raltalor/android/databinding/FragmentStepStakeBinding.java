package com.raltalor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raltalor.android.R;
import com.raltalor.android.posts.view.customviews.WidgetStakeBar;

/**
 * Binds R.layout.fragment_step_stake.
 */
public final class FragmentStepStakeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final WidgetStakeBar stakeBar;

  private FragmentStepStakeBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container,
      @NonNull WidgetStakeBar stakeBar) {
    this.rootView = rootView;
    this.container = container;
    this.stakeBar = stakeBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStepStakeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStepStakeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_step_stake, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStepStakeBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.stepStakeBar;
      WidgetStakeBar stakeBar = rootView.findViewById(id);
      if (stakeBar == null) {
        break missingId;
      }

      return new FragmentStepStakeBinding((LinearLayout) rootView, (LinearLayout) rootView, stakeBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
