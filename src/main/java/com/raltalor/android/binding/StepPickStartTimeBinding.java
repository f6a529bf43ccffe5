package com.raltalor.android.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.raltalor.android.R;
import com.google.android.material.textfield.TextInputEditText;

public final class StepPickStartTimeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView; it is never looked up by id.
   */
  @NonNull
  public final LinearLayout container;

  /**
   * Read from R.id.stepPickStartTime, not from an id named after the field.
   */
  @NonNull
  public final TextInputEditText startTimeInput;

  private StepPickStartTimeBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container,
      @NonNull TextInputEditText startTimeInput) {
    this.rootView = rootView;
    this.container = container;
    this.startTimeInput = startTimeInput;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StepPickStartTimeBinding bind(@NonNull View rootView) {
    // The cast comes before any lookup, so a root that is not a LinearLayout throws
    // ClassCastException before the input is searched for.
    LinearLayout container = (LinearLayout) rootView;

    // Breaks out of the block with the id of the missing view.
    int id;
    missingId: {
      id = R.id.stepPickStartTime;
      TextInputEditText startTimeInput = rootView.findViewById(id);
      if (startTimeInput == null) {
        break missingId;
      }

      return new StepPickStartTimeBinding((LinearLayout) rootView, container, startTimeInput);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
