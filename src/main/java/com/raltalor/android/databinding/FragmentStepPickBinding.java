package com.raltalor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.raltalor.android.R;

/**
 * Binds R.layout.fragment_step_pick.
 */
public final class FragmentStepPickBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputEditText pickText;

  @NonNull
  public final LinearLayout stepPickLayout;

  private FragmentStepPickBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputEditText pickText,
      @NonNull LinearLayout stepPickLayout) {
    this.rootView = rootView;
    this.pickText = pickText;
    this.stepPickLayout = stepPickLayout;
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
    View root = inflater.inflate(R.layout.fragment_step_pick, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStepPickBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.stepPickInput;
      TextInputEditText pickText = rootView.findViewById(id);
      if (pickText == null) {
        break missingId;
      }

      return new FragmentStepPickBinding((LinearLayout) rootView, pickText, (LinearLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
