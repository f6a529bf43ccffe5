/*
 * Binds the step odds layout, whose LinearLayout root holds one text input. inflate builds the
 * tree from R.layout.fragment_step_odds, optionally attaches it to parent, then passes it to bind.
 * bind casts the root, looks up the input and builds the binding through the private constructor.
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

/**
 * stepOddsInput is the only required child. rootLayout is the root view itself, so no labeled
 * block is needed to track which id failed.
 */
public final class FragmentStepOddsBinding implements ViewBinding {
  /**
   * Public handle on the root. getRoot returns the same object through the private rootView.
   */
  public final LinearLayout rootLayout;

  public final TextInputEditText stepOddsInput;

  private final LinearLayout rootView;

  private FragmentStepOddsBinding(@NonNull final LinearLayout rootView,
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
  public static FragmentStepOddsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStepOddsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_step_odds, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStepOddsBinding bind(@NonNull View rootView) {
    // A root that is not a LinearLayout throws ClassCastException before the lookup.
    LinearLayout rootLayout = (LinearLayout) rootView;
    // The result is assigned to TextInputEditText, so a view with this id of another type throws
    // ClassCastException rather than the missing-view error.
    TextInputEditText stepOddsInput = rootView.findViewById(R.id.stepOddsInput);

    if (stepOddsInput == null) {
      String missingId =
          rootView.getResources().getResourceName(R.id.stepOddsInput);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new FragmentStepOddsBinding((LinearLayout) rootView, rootLayout,
        stepOddsInput);
  }
}
