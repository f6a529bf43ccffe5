/*
 * Collects the views of the activity_register sign-up form: five InputMaquena fields, three check
 * boxes, the terms texts, a back button, a register button, a login link and an included bottom
 * block. inflate builds the tree from the layout and passes its root to bind. bind checks every
 * child in a fixed order, wraps the include with AdviceBinding.bind and returns an instance whose
 * root is the ScrollView itself. The first child not found stops the search and raises a
 * NullPointerException with that id's resource name. So if a layout change removes or renames a
 * required id, the failure shows up at bind time.
 */
package com.raltalor.android.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.raltalor.android.R;
import com.raltalor.android.common.view.customviews.InputMaquena;

public final class RegisterActivityBinding implements ViewBinding {
  /**
   * Root ScrollView; bind casts the passed view to it, so the layout root must be a ScrollView.
   */
  private final ScrollView rootView;

  public final Button registerButton;

  public final TextView goToLoginText;

  public final InputMaquena birthDateInput;

  public final InputMaquena countryInput;

  public final InputMaquena emailInput;

  public final InputMaquena passwordInput;

  public final InputMaquena userNameInput;

  /**
   * Binding for the navBottomWhite include; its views are reached through AdviceBinding, not
   * through fields here.
   */
  public final AdviceBinding navBottom;

  public final FrameLayout backButton;

  public final CheckBox commercialCheck;

  /**
   * Same ScrollView as rootView under a second name.
   */
  public final ScrollView contentScroll;

  public final CheckBox termsCheck;

  public final TextView termsError;

  public final TextView termsText;

  public final CheckBox thirdPartiesCheck;

  private RegisterActivityBinding(ScrollView rootView, Button registerButton,
      TextView goToLoginText, InputMaquena birthDateInput,
      InputMaquena countryInput, InputMaquena emailInput,
      InputMaquena passwordInput, InputMaquena userNameInput,
      AdviceBinding navBottom, FrameLayout backButton,
      CheckBox commercialCheck, ScrollView contentScroll,
      CheckBox termsCheck, TextView termsError, TextView termsText,
      CheckBox thirdPartiesCheck) {
    this.rootView = rootView;
    this.registerButton = registerButton;
    this.goToLoginText = goToLoginText;
    this.birthDateInput = birthDateInput;
    this.countryInput = countryInput;
    this.emailInput = emailInput;
    this.passwordInput = passwordInput;
    this.userNameInput = userNameInput;
    this.navBottom = navBottom;
    this.backButton = backButton;
    this.commercialCheck = commercialCheck;
    this.contentScroll = contentScroll;
    this.termsCheck = termsCheck;
    this.termsError = termsError;
    this.termsText = termsText;
    this.thirdPartiesCheck = thirdPartiesCheck;
  }

  @Override
  public ScrollView getRoot() {
    return rootView;
  }

  public static RegisterActivityBinding inflate(LayoutInflater inflater) {
    // Null parent: no layout parameters from a parent and no attachment.
    return inflate(inflater, null, false);
  }

  public static RegisterActivityBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The view is attached after inflation so that bind gets the layout root, not the parent;
    // attachToParent true with a null parent throws when addView is called.
    View root = inflater.inflate(R.layout.activity_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static RegisterActivityBinding bind(View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      // The order of these lookups decides which id an error names when several views are missing:
      // the earliest in this sequence is the one reported.
      id = R.id.buttonRegister;
      Button registerButton = rootView.findViewById(id);
      if (registerButton == null) {
        break missingId;
      }

      id = R.id.goToLoginText;
      TextView goToLoginText = rootView.findViewById(id);
      if (goToLoginText == null) {
        break missingId;
      }

      id = R.id.inputBirthDate;
      InputMaquena birthDateInput = rootView.findViewById(id);
      if (birthDateInput == null) {
        break missingId;
      }

      id = R.id.inputCountry;
      InputMaquena countryInput = rootView.findViewById(id);
      if (countryInput == null) {
        break missingId;
      }

      id = R.id.inputEmail;
      InputMaquena emailInput = rootView.findViewById(id);
      if (emailInput == null) {
        break missingId;
      }

      id = R.id.inputPassword;
      InputMaquena passwordInput = rootView.findViewById(id);
      if (passwordInput == null) {
        break missingId;
      }

      id = R.id.inputUserName;
      InputMaquena userNameInput = rootView.findViewById(id);
      if (userNameInput == null) {
        break missingId;
      }

      id = R.id.navBottomWhite;
      // The lookup uses plain View because AdviceBinding checks the include's own type. A missing
      // include reports navBottomWhite.
      View navBottom = rootView.findViewById(id);
      if (navBottom == null) {
        break missingId;
      }
      AdviceBinding binding_navBottom = AdviceBinding.bind(navBottom);

      id = R.id.registerBackButton;
      FrameLayout backButton = rootView.findViewById(id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.registerCommercialCheck;
      CheckBox commercialCheck = rootView.findViewById(id);
      if (commercialCheck == null) {
        break missingId;
      }

      // The cast comes after ten successful lookups, so a root that is not a ScrollView shows up
      // as ClassCastException only when all those ids are present; if one is missing, the
      // missing-view error comes first.
      ScrollView contentScroll = (ScrollView) rootView;

      id = R.id.registerTermsCheck;
      CheckBox termsCheck = rootView.findViewById(id);
      if (termsCheck == null) {
        break missingId;
      }

      id = R.id.registerTermsError;
      TextView termsError = rootView.findViewById(id);
      if (termsError == null) {
        break missingId;
      }

      id = R.id.registerTermsText;
      TextView termsText = rootView.findViewById(id);
      if (termsText == null) {
        break missingId;
      }

      id = R.id.registerThirdPartiesCheck;
      CheckBox thirdPartiesCheck = rootView.findViewById(id);
      if (thirdPartiesCheck == null) {
        break missingId;
      }

      // contentScroll is passed twice, once as the root and once as the public scroll field.
      return new RegisterActivityBinding(contentScroll, registerButton, goToLoginText,
          birthDateInput, countryInput, emailInput, passwordInput, userNameInput, binding_navBottom,
          backButton, commercialCheck, contentScroll, termsCheck, termsError, termsText,
          thirdPartiesCheck);
    }
    // id still holds the id set just before the failed lookup; with registerTermsText absent, for
    // example, the message names it and registerThirdPartiesCheck is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
