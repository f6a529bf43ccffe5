/*
 * Binds the step tournament layout, a LinearLayout root holding one text input. inflate builds the
 * tree from R.layout.fragment_step_tournament, optionally adds it to parent and passes it to bind.
 * bind casts the root, finds the input and builds the binding. The root is kept both as the
 * private rootView, which getRoot returns, and as the public rootLayout.
 */
package com.raltalor.android.databinding;

import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.raltalor.android.R;
import com.google.android.material.textfield.TextInputEditText;

public final class FragmentStepTournamentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextInputEditText stepTournamentInput;

  private FragmentStepTournamentBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout rootLayout,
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

  @NonNull
  public static FragmentStepTournamentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStepTournamentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_step_tournament, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Only one child is required, so it is checked directly without the labeled block.
   */
  @NonNull
  public static FragmentStepTournamentBinding bind(@NonNull View rootView) {
    // Casting first means a root of another type fails with ClassCastException before the input
    // lookup runs.
    LinearLayout rootLayout = (LinearLayout) rootView;

    // The assignment casts the found view, so an id bound to another view type throws
    // ClassCastException instead of the missing-view message.
    TextInputEditText stepTournamentInput = rootView.findViewById(R.id.stepTournamentInput);
    if (stepTournamentInput == null) {
      // getResourceName gives the full package:type/entry name for the message.
      String missingId =
          rootView.getResources().getResourceName(R.id.stepTournamentInput);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // rootView and rootLayout are the same object.
    return new FragmentStepTournamentBinding((LinearLayout) rootView, rootLayout, stepTournamentInput);
  }
}
