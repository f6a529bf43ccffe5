package com.raltalor.android.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.raltalor.android.R;
import com.google.android.material.textfield.TextInputEditText;

public final class TournamentStepBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextInputEditText stepTournamentInput;

  private TournamentStepBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout rootLayout,
      @NonNull TextInputEditText stepTournamentInput) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.stepTournamentInput = stepTournamentInput;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Only one child is required, so it is checked directly without the labeled block.
   */
  @NonNull
  public static TournamentStepBinding bind(@NonNull View rootView) {
    // Casting first means a root of another type fails with ClassCastException before the input
    // lookup runs.
    LinearLayout rootLayout = (LinearLayout) rootView;

    TextInputEditText stepTournamentInput = rootView.findViewById(R.id.stepTournamentInput);
    if (stepTournamentInput == null) {
      String missingId =
          rootView.getResources().getResourceName(R.id.stepTournamentInput);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // rootView and rootLayout are the same object.
    return new TournamentStepBinding((LinearLayout) rootView, rootLayout, stepTournamentInput);
  }
}
