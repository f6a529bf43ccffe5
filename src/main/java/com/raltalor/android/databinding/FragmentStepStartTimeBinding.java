/*
 * Binds the fragment_step_start_time layout: a LinearLayout root with one TextInputEditText found
 * under the id stepPickStartTime. inflate creates the tree and passes it to bind, which throws
 * with that id's resource name if the input is absent. The root is exposed both through getRoot
 * and as container.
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

public final class FragmentStepStartTimeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, cast in bind.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextInputEditText startTimeInput;

  private FragmentStepStartTimeBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container,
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
  public static FragmentStepStartTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStepStartTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. With attachToParent true, addView requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_step_start_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStepStartTimeBinding bind(@NonNull View rootView) {
    // Cast before any lookup, so a root that is not a LinearLayout throws ClassCastException. A
    // null root passes the cast and fails instead at findViewById below.
    LinearLayout container = (LinearLayout) rootView;

    // Breaks out of the block with the id of the missing view.
    int id;
    missingId: {
      id = R.id.stepPickStartTime;
      TextInputEditText startTimeInput = rootView.findViewById(id);
      if (startTimeInput == null) {
        break missingId;
      }

      // The field startTimeInput and the id stepPickStartTime are tied together only here.
      return new FragmentStepStartTimeBinding((LinearLayout) rootView, container, startTimeInput);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
