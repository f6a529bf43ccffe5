/*
 * Binds the fragment_step_fixture layout under a LinearLayout root: a description area with a text
 * and an empty-state text, a TextInputEditText, and a loading ProgressBar and a RecyclerView for
 * suggestions. inflate builds the tree and passes it to bind, which looks up six children by id
 * and throws on the first absent one. The root is exposed twice, as rootView and as
 * suggestionsContainer.
 */
package com.raltalor.android.databinding;

import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.raltalor.android.R;
import com.google.android.material.textfield.TextInputEditText;

public final class FragmentStepFixtureBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout descriptionContainer;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final TextView descriptionEmptyText;

  @NonNull
  public final TextInputEditText inputField;

  /**
   * Same object as rootView: bind assigns the root here, not a child found by id.
   */
  @NonNull
  public final LinearLayout suggestionsContainer;

  public final ProgressBar suggestionsLoading;

  public final RecyclerView suggestionsRecycler;

  private FragmentStepFixtureBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout descriptionContainer, @NonNull TextView descriptionText,
      @NonNull TextView descriptionEmptyText, @NonNull TextInputEditText inputField,
      @NonNull LinearLayout suggestionsContainer, @NonNull ProgressBar suggestionsLoading,
      @NonNull RecyclerView suggestionsRecycler) {
    this.rootView = rootView;
    this.descriptionContainer = descriptionContainer;
    this.descriptionText = descriptionText;
    this.descriptionEmptyText = descriptionEmptyText;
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
    // The parent only shapes the layout params here. It is attached by addView below, which needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_step_fixture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStepFixtureBinding bind(@NonNull View rootView) {
    // Keeps the id of the first view that is not found, for the error message.
    int id;
    missingId: {
      id = R.id.stepFixtureDescription;
      // The constant passed to findViewById equals the value just stored in id, so a miss still
      // reports this view. The two must be changed together.
      FrameLayout descriptionContainer = rootView.findViewById(R.id.stepFixtureDescription);
      if (descriptionContainer == null) {
        break missingId;
      }

      id = R.id.stepFixtureDescriptionText;
      TextView descriptionText = rootView.findViewById(R.id.stepFixtureDescriptionText);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.stepFixtureDescriptionTextEmpty;
      TextView descriptionEmptyText = rootView.findViewById(R.id.stepFixtureDescriptionTextEmpty);
      if (descriptionEmptyText == null) {
        break missingId;
      }

      id = R.id.stepFixtureInput;
      TextInputEditText inputField = rootView.findViewById(R.id.stepFixtureInput);
      if (inputField == null) {
        break missingId;
      }

      // A cast of the root, not a lookup: id stays unchanged. A root that is not a LinearLayout
      // throws ClassCastException after four children were already found.
      LinearLayout suggestionsContainer = (LinearLayout) rootView;

      id = R.id.stepFixtureSuggestionsLoading;
      ProgressBar suggestionsLoading = rootView.findViewById(R.id.stepFixtureSuggestionsLoading);
      if (suggestionsLoading == null) {
        break missingId;
      }

      id = R.id.stepFixtureSuggestionsRecycler;
      RecyclerView suggestionsRecycler = rootView.findViewById(R.id.stepFixtureSuggestionsRecycler);
      if (suggestionsRecycler == null) {
        break missingId;
      }

      return new FragmentStepFixtureBinding((LinearLayout) rootView, descriptionContainer, descriptionText,
          descriptionEmptyText, inputField, suggestionsContainer, suggestionsLoading,
          suggestionsRecycler);
    }
    // Resolves id to a package:id/name string. For example, with only
    // stepFixtureSuggestionsRecycler absent, the message ends in
    // id/stepFixtureSuggestionsRecycler.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
