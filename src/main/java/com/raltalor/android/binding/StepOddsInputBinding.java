package com.raltalor.android.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.raltalor.android.R;
import com.google.android.material.textfield.TextInputEditText;

/**
 * stepOddsInput is the only required child. rootLayout is the root view itself, so no labeled
 * block is needed to track which id failed.
 */
public final class StepOddsInputBinding implements ViewBinding {
  public final LinearLayout rootLayout;

  public final TextInputEditText stepOddsInput;

  private final LinearLayout rootView;

  private StepOddsInputBinding(@NonNull final LinearLayout rootView,
      @NonNull final LinearLayout rootLayout,
      @NonNull final TextInputEditText stepOddsInput) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.stepOddsInput = stepOddsInput;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StepOddsInputBinding bind(@NonNull View rootView) {
    // A root that is not a LinearLayout throws ClassCastException before the lookup.
    LinearLayout rootLayout = (LinearLayout) rootView;
    TextInputEditText stepOddsInput = rootView.findViewById(R.id.stepOddsInput);

    if (stepOddsInput == null) {
      String missingId =
          rootView.getResources().getResourceName(R.id.stepOddsInput);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new StepOddsInputBinding((LinearLayout) rootView, rootLayout,
        stepOddsInput);
  }
}
