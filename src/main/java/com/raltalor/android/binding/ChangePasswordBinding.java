/*
 * Connects the change-password screen's layout to typed references: a toolbar binding, two
 * buttons, a warning text, three text inputs and the three CustomTextInputLayouts that go with
 * them. inflate creates the tree from the layout resource and hands the root to bind, which
 * resolves each view by id in a fixed order. bind exits on the first missing view and throws a
 * NullPointerException that names it. Callers therefore either get an object whose fields are all
 * non-null or no object at all. The root is stored both privately for getRoot() and publicly as
 * rootLayout.
 */
package com.raltalor.android.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raltalor.android.R;
import com.raltalor.android.common.view.customviews.CustomTextInputLayout;
import com.google.android.material.textfield.TextInputEditText;

public final class ChangePasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BaseToolbarBinding baseToolbar;

  @NonNull
  public final Button buttonChangePassword;

  @NonNull
  public final Button buttonSendEmail;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView changePasswordWarningEmail;

  @NonNull
  public final TextInputEditText inputEditTextNewPassword;

  @NonNull
  public final TextInputEditText inputEditTextPassword;

  @NonNull
  public final TextInputEditText inputEditTextRepeatPassword;

  @NonNull
  public final CustomTextInputLayout inputLayoutNewPassword;

  @NonNull
  public final CustomTextInputLayout inputLayoutPassword;

  @NonNull
  public final CustomTextInputLayout inputLayoutRepeatPassword;

  private ChangePasswordBinding(@NonNull LinearLayout rootView,
      @NonNull BaseToolbarBinding baseToolbar, @NonNull Button buttonChangePassword,
      @NonNull Button buttonSendEmail, @NonNull LinearLayout rootLayout,
      @NonNull TextView changePasswordWarningEmail,
      @NonNull TextInputEditText inputEditTextNewPassword,
      @NonNull TextInputEditText inputEditTextPassword,
      @NonNull TextInputEditText inputEditTextRepeatPassword,
      @NonNull CustomTextInputLayout inputLayoutNewPassword,
      @NonNull CustomTextInputLayout inputLayoutPassword,
      @NonNull CustomTextInputLayout inputLayoutRepeatPassword) {
    this.rootView = rootView;
    this.baseToolbar = baseToolbar;
    this.buttonChangePassword = buttonChangePassword;
    this.buttonSendEmail = buttonSendEmail;
    this.rootLayout = rootLayout;
    this.changePasswordWarningEmail = changePasswordWarningEmail;
    this.inputEditTextNewPassword = inputEditTextNewPassword;
    this.inputEditTextPassword = inputEditTextPassword;
    this.inputEditTextRepeatPassword = inputEditTextRepeatPassword;
    this.inputLayoutNewPassword = inputLayoutNewPassword;
    this.inputLayoutPassword = inputLayoutPassword;
    this.inputLayoutRepeatPassword = inputLayoutRepeatPassword;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload for when there is no container yet. It builds a detached tree that the
    // caller attaches later, for example through setContentView(getRoot()).
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here. Attaching is done manually below, so
    // inflate always returns the layout's root and never the parent.
    View root = inflater.inflate(R.layout.activity_change_password, parent, false);
    // When attachToParent is true, parent must not be null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChangePasswordBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup first writes its id into the variable id and then breaks on null. After a
    // break, id names exactly the view that was absent. For example, if buttonSendEmail is
    // missing, the lookups after it never run and the message names buttonSendEmail's resource
    // entry.
    missingId: {
      id = R.id.baseToolbar;
      View baseToolbar = rootView.findViewById(id);
      if (baseToolbar == null) {
        break missingId;
      }
      // The toolbar view is found first and handed to BaseToolbarBinding.bind. If a later lookup
      // fails, this toolbar binding is simply discarded.
      BaseToolbarBinding binding_baseToolbar = BaseToolbarBinding.bind(baseToolbar);

      id = R.id.buttonChangePassword;
      Button buttonChangePassword = rootView.findViewById(id);
      if (buttonChangePassword == null) {
        break missingId;
      }

      id = R.id.buttonSendEmail;
      Button buttonSendEmail = rootView.findViewById(id);
      if (buttonSendEmail == null) {
        break missingId;
      }

      // No lookup is done for rootLayout: the root view is cast directly, and the cast fails with
      // ClassCastException if the layout's root is not a LinearLayout.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.changePasswordWarningEmail;
      TextView changePasswordWarningEmail = rootView.findViewById(id);
      if (changePasswordWarningEmail == null) {
        break missingId;
      }

      // The three edit texts are looked up before their three layouts. When several views are
      // missing, the error reports the first one in this order, which may not be the first one in
      // the layout file.
      id = R.id.inputEditTextNewPassword;
      TextInputEditText inputEditTextNewPassword = rootView.findViewById(id);
      if (inputEditTextNewPassword == null) {
        break missingId;
      }

      id = R.id.inputEditTextPassword;
      TextInputEditText inputEditTextPassword = rootView.findViewById(id);
      if (inputEditTextPassword == null) {
        break missingId;
      }

      id = R.id.inputEditTextRepeatPassword;
      TextInputEditText inputEditTextRepeatPassword = rootView.findViewById(id);
      if (inputEditTextRepeatPassword == null) {
        break missingId;
      }

      id = R.id.inputLayoutNewPassword;
      CustomTextInputLayout inputLayoutNewPassword = rootView.findViewById(id);
      if (inputLayoutNewPassword == null) {
        break missingId;
      }

      id = R.id.inputLayoutPassword;
      CustomTextInputLayout inputLayoutPassword = rootView.findViewById(id);
      if (inputLayoutPassword == null) {
        break missingId;
      }

      id = R.id.inputLayoutRepeatPassword;
      CustomTextInputLayout inputLayoutRepeatPassword = rootView.findViewById(id);
      if (inputLayoutRepeatPassword == null) {
        break missingId;
      }

      // The cast root is passed twice, once as rootView and once as rootLayout, so getRoot() and
      // the rootLayout field refer to the same object.
      return new ChangePasswordBinding(rootLayout, binding_baseToolbar,
          buttonChangePassword, buttonSendEmail, rootLayout, changePasswordWarningEmail,
          inputEditTextNewPassword, inputEditTextPassword, inputEditTextRepeatPassword,
          inputLayoutNewPassword, inputLayoutPassword, inputLayoutRepeatPassword);
    }
    // getResourceName gives the full package:id/entry form, so the message identifies the view by
    // name instead of by raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
