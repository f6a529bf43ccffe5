/*
 * Binds the fragment_step_pick layout: a LinearLayout root holding one TextInputEditText found by
 * id. inflate creates the tree and delegates to bind, which fails with the input's resource name
 * if the input is absent. The root is also exposed as stepPickLayout.
 */
package com.raltalor.android.databinding;

import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;

import android.view.View;
import android.widget.LinearLayout;

import com.raltalor.android.R;
import com.google.android.material.textfield.TextInputEditText;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class FragmentStepPickBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView.
   */
  @NonNull
  public final LinearLayout stepPickLayout;

  @NonNull
  public final TextInputEditText stepPickInput;

  private FragmentStepPickBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout stepPickLayout,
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
  public static FragmentStepPickBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStepPickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only. With attachToParent true, addView needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_step_pick, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStepPickBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID for the error below.
    int id;
    missingId: {
      // Runs before id is assigned, so a root that is not a LinearLayout throws ClassCastException
      // and never reaches the absent-view message.
      LinearLayout stepPickLayout = (LinearLayout) rootView;
      id = R.id.stepPickInput;
      TextInputEditText stepPickInput = rootView.findViewById(id);
      if (stepPickInput == null) {
        break missingId;
      }

      return new FragmentStepPickBinding((LinearLayout) rootView, stepPickLayout, stepPickInput);
    }
    // id is always assigned here, since the only break follows the assignment of
    // R.id.stepPickInput.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
