package com.raltalor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.raltalor.android.R;

/**
 * Binds R.layout.fragment_step_fixture.
 */
public final class FragmentStepFixtureBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout descriptionContainer;

  @NonNull
  public final TextView descriptionEmptyText;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final TextInputEditText inputField;

  @NonNull
  public final LinearLayout suggestionsContainer;

  @NonNull
  public final ProgressBar suggestionsLoading;

  @NonNull
  public final RecyclerView suggestionsRecycler;

  private FragmentStepFixtureBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout descriptionContainer,
      @NonNull TextView descriptionEmptyText,
      @NonNull TextView descriptionText,
      @NonNull TextInputEditText inputField,
      @NonNull LinearLayout suggestionsContainer,
      @NonNull ProgressBar suggestionsLoading,
      @NonNull RecyclerView suggestionsRecycler) {
    this.rootView = rootView;
    this.descriptionContainer = descriptionContainer;
    this.descriptionEmptyText = descriptionEmptyText;
    this.descriptionText = descriptionText;
    this.inputField = inputField;
    this.suggestionsContainer = suggestionsContainer;
    this.suggestionsLoading = suggestionsLoading;
    this.suggestionsRecycler = suggestionsRecycler;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStepFixtureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStepFixtureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_step_fixture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStepFixtureBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.stepFixtureDescription;
      FrameLayout descriptionContainer = rootView.findViewById(id);
      if (descriptionContainer == null) {
        break missingId;
      }

      id = R.id.stepFixtureDescriptionText;
      TextView descriptionText = rootView.findViewById(id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.stepFixtureDescriptionTextEmpty;
      TextView descriptionEmptyText = rootView.findViewById(id);
      if (descriptionEmptyText == null) {
        break missingId;
      }

      id = R.id.stepFixtureInput;
      TextInputEditText inputField = rootView.findViewById(id);
      if (inputField == null) {
        break missingId;
      }

      id = R.id.stepFixtureSuggestionsLoading;
      ProgressBar suggestionsLoading = rootView.findViewById(id);
      if (suggestionsLoading == null) {
        break missingId;
      }

      id = R.id.stepFixtureSuggestionsRecycler;
      RecyclerView suggestionsRecycler = rootView.findViewById(id);
      if (suggestionsRecycler == null) {
        break missingId;
      }

      return new FragmentStepFixtureBinding((LinearLayout) rootView, descriptionContainer, descriptionEmptyText, descriptionText, inputField, (LinearLayout) rootView, suggestionsLoading, suggestionsRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
