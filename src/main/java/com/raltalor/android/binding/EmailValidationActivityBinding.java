/*
 * Binds the activity_email_validation layout: a LinearLayout root with a toolbar, a ProgressBar
 * for loading, and a WidgetNoContent that shows the validation response. Both inflate overloads
 * end in bind. bind checks that the toolbar root exists, hands it to BaseToolbarBinding.bind, then
 * looks up the progress bar and the response view. It throws with the resource name of the first
 * absent id.
 */
package com.raltalor.android.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.raltalor.android.R;
import com.raltalor.android.common.view.customviews.WidgetNoContent;

/**
 * Holds the email validation screen's views. The toolbar is kept as a nested BaseToolbarBinding rather
 * than as a plain view.
 */
public final class EmailValidationActivityBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BaseToolbarBinding toolbar;

  @NonNull
  public final ProgressBar loadingProgress;

  @NonNull
  public final WidgetNoContent validationResponse;

  private EmailValidationActivityBinding(@NonNull LinearLayout rootView,
      @NonNull BaseToolbarBinding toolbar, @NonNull ProgressBar loadingProgress,
      @NonNull WidgetNoContent validationResponse) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.loadingProgress = loadingProgress;
    this.validationResponse = validationResponse;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmailValidationActivityBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with its id.
    int id;
    missingId: {
      // Only the presence of the toolbar's own root is checked here. Its inner views are left to
      // BaseToolbarBinding.bind.
      id = R.id.baseToolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      // The nested bind runs before the later lookups, so any exception it throws surfaces ahead
      // of a missing emailValidationLoading or emailValidationResponse.
      BaseToolbarBinding binding_toolbar = BaseToolbarBinding.bind(toolbar);

      id = R.id.emailValidationLoading;
      ProgressBar loadingProgress = rootView.findViewById(id);
      if (loadingProgress == null) {
        break missingId;
      }

      id = R.id.emailValidationResponse;
      WidgetNoContent validationResponse = rootView.findViewById(id);
      if (validationResponse == null) {
        break missingId;
      }

      return new EmailValidationActivityBinding((LinearLayout) rootView, binding_toolbar,
          loadingProgress, validationResponse);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static EmailValidationActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a parent and is not attached
    // anywhere; the caller decides where it goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmailValidationActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so the inflated root, not parent, is returned; the flag is
    // honoured by the addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_email_validation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
