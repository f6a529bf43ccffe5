/*
 * Holds the views of a report form on a LinearLayout root: a toolbar wrapped in its own binding,
 * subject and body text fields each inside a CustomTextInputLayout, and a send button. inflate
 * builds activity_report_post and hands the root to bind. bind finds the children by id in a fixed
 * order and either returns a holder or throws a NullPointerException naming the first absent id.
 * The class has no methods for reading input or handling the button, so callers use the public
 * fields.
 */
package com.raltalor.android.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raltalor.android.R;
import com.raltalor.android.common.view.customviews.CustomTextInputLayout;
import com.google.android.material.textfield.TextInputEditText;

public final class ReportPostBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BaseToolbarBinding baseToolbar;

  @NonNull
  public final Button buttonSendReport;

  @NonNull
  public final TextInputEditText inputEditTextBody;

  @NonNull
  public final TextInputEditText inputEditTextSubject;

  @NonNull
  public final CustomTextInputLayout inputLayoutBody;

  @NonNull
  public final CustomTextInputLayout inputLayoutSubject;

  /**
   * This is the same object as rootView, set in bind by casting the root rather than by a lookup.
   */
  @NonNull
  public final LinearLayout container;

  private ReportPostBinding(@NonNull LinearLayout rootView, @NonNull BaseToolbarBinding baseToolbar,
      @NonNull Button buttonSendReport, @NonNull TextInputEditText inputEditTextBody,
      @NonNull TextInputEditText inputEditTextSubject,
      @NonNull CustomTextInputLayout inputLayoutBody,
      @NonNull CustomTextInputLayout inputLayoutSubject, @NonNull LinearLayout container) {
    this.rootView = rootView;
    this.baseToolbar = baseToolbar;
    this.buttonSendReport = buttonSendReport;
    this.inputEditTextBody = inputEditTextBody;
    this.inputEditTextSubject = inputEditTextSubject;
    this.inputLayoutBody = inputLayoutBody;
    this.inputLayoutSubject = inputLayoutSubject;
    this.container = container;
  }

  @NonNull
  public LinearLayout getRootLayout() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ReportPostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReportPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the new root itself, while the given parent still
    // shapes its layout params. addView then attaches it, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_report_post, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReportPostBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each miss breaks here with id set to that lookup. If both text fields and their layouts are
    // missing, the message names inputEditTextBody, since it is checked before the subject field
    // and both layouts.
    missingId: {
      id = R.id.baseToolbar;
      View baseToolbar = rootView.findViewById(id);
      if (baseToolbar == null) {
        break missingId;
      }
      // The toolbar view is wrapped in BaseToolbarBinding before the button is looked up.
      BaseToolbarBinding binding_baseToolbar = BaseToolbarBinding.bind(baseToolbar);

      id = R.id.buttonSendReport;
      Button buttonSendReport = rootView.findViewById(id);
      if (buttonSendReport == null) {
        break missingId;
      }

      id = R.id.inputEditTextBody;
      TextInputEditText inputEditTextBody = rootView.findViewById(id);
      if (inputEditTextBody == null) {
        break missingId;
      }

      id = R.id.inputEditTextSubject;
      TextInputEditText inputEditTextSubject = rootView.findViewById(id);
      if (inputEditTextSubject == null) {
        break missingId;
      }

      id = R.id.inputLayoutBody;
      CustomTextInputLayout inputLayoutBody = rootView.findViewById(id);
      if (inputLayoutBody == null) {
        break missingId;
      }

      id = R.id.inputLayoutSubject;
      CustomTextInputLayout inputLayoutSubject = rootView.findViewById(id);
      if (inputLayoutSubject == null) {
        break missingId;
      }

      // container needs no lookup because it is the root cast to LinearLayout, so it can never
      // trigger a break.
      LinearLayout container = (LinearLayout) rootView;

      return new ReportPostBinding((LinearLayout) rootView, binding_baseToolbar, buttonSendReport,
          inputEditTextBody, inputEditTextSubject, inputLayoutBody, inputLayoutSubject, container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
