package com.raltalor.android.binding;

import android.view.View;
import android.widget.LinearLayout;

import com.raltalor.android.R;
import com.google.android.material.textfield.TextInputEditText;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binds a layout whose root LinearLayout is also exposed as stepPickLayout, so both that field and
 * getRoot refer to the same view.
 */
public final class StepPickBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout stepPickLayout;

  @NonNull
  public final TextInputEditText stepPickInput;

  private StepPickBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout stepPickLayout,
      @NonNull TextInputEditText stepPickInput) {
    this.rootView = rootView;
    this.stepPickLayout = stepPickLayout;
    this.stepPickInput = stepPickInput;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StepPickBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID for the error below.
    int id;
    missingId: {
      // The root is cast before any lookup, so a root that is not a LinearLayout throws
      // ClassCastException even when stepPickInput is present.
      LinearLayout stepPickLayout = (LinearLayout) rootView;
      id = R.id.stepPickInput;
      TextInputEditText stepPickInput = rootView.findViewById(id);
      if (stepPickInput == null) {
        break missingId;
      }

      return new StepPickBinding((LinearLayout) rootView, stepPickLayout, stepPickInput);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
