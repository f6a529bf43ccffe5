package com.raltalor.android.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.raltalor.android.R;
import com.raltalor.android.posts.view.customviews.WidgetStakeBar;

public final class StakeStepBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final WidgetStakeBar stepStakeBar;

  private StakeStepBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container,
      @NonNull WidgetStakeBar stepStakeBar) {
    this.rootView = rootView;
    this.container = container;
    this.stepStakeBar = stepStakeBar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return getRootLayout();
  }

  @NonNull
  public LinearLayout getRootLayout() {
    return rootView;
  }

  /**
   * With a single required child there is no labelled block; the check and the message use
   * R.id.stepStakeBar directly.
   */
  @NonNull
  public static StakeStepBinding bind(@NonNull View rootView) {
    // The cast runs before the lookup, so a wrong root type throws ClassCastException ahead of the
    // missing-view check.
    LinearLayout container = (LinearLayout) rootView;

    WidgetStakeBar stepStakeBar = rootView.findViewById(R.id.stepStakeBar);
    if (stepStakeBar == null) {
      String missingId = rootView.getResources().getResourceName(R.id.stepStakeBar);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new StakeStepBinding((LinearLayout) rootView, container, stepStakeBar);
  }
}
