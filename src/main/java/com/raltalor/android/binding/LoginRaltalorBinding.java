/*
 * Binds a login layout whose root is a ScrollView holding a Button, two InputMaquena fields,
 * TextViews, a FrameLayout and an included section that AdviceBinding wraps. inflate builds the
 * tree and hands the root to bind, which resolves each id in a fixed order and stops at the first
 * one that is absent. The scrollContainer field is the root cast to ScrollView, not a looked-up
 * child, so it equals what getRoot returns.
 */
package com.raltalor.android.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raltalor.android.R;
import com.raltalor.android.common.view.customviews.InputMaquena;

/**
 * Holds the views of R.layout.activity_login_raltalor, looked up once in bind. Every field is
 * non-null after construction, so callers need no null checks.
 */
public final class LoginRaltalorBinding implements ViewBinding {
  public final Button buttonLogin;

  public final TextView goToRegisterText;

  /**
   * inputPassword and inputUserName share the InputMaquena type, so only their ids tell them
   * apart. Nothing in bind checks which is which.
   */
  public final InputMaquena inputPassword;

  public final InputMaquena inputUserName;

  public final ScrollView scrollContainer;

  public final FrameLayout loginRaltalorBackButton;

  public final AdviceBinding navBottomWhite;

  public final TextView recoverPassword;

  private final ScrollView rootView;

  private LoginRaltalorBinding(
      @NonNull final ScrollView rootView,
      @NonNull final Button buttonLogin,
      @NonNull final TextView goToRegisterText,
      @NonNull final InputMaquena inputPassword,
      @NonNull final InputMaquena inputUserName,
      @NonNull final ScrollView scrollContainer,
      @NonNull final FrameLayout loginRaltalorBackButton,
      @NonNull final AdviceBinding navBottomWhite,
      @NonNull final TextView recoverPassword
  ) {
    this.rootView = rootView;
    this.buttonLogin = buttonLogin;
    this.goToRegisterText = goToRegisterText;
    this.inputPassword = inputPassword;
    this.inputUserName = inputUserName;
    this.scrollContainer = scrollContainer;
    this.loginRaltalorBackButton = loginRaltalorBackButton;
    this.navBottomWhite = navBottomWhite;
    this.recoverPassword = recoverPassword;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginRaltalorBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root carries no parent layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginRaltalorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, so the add below is the only attachment. With
    // attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_login_raltalor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginRaltalorBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.buttonLogin;
      Button buttonLogin = rootView.findViewById(id);
      if (buttonLogin == null) {
        break missingId;
      }

      id = R.id.goToRegisterText;
      TextView goToRegisterText = rootView.findViewById(id);
      if (goToRegisterText == null) {
        break missingId;
      }

      id = R.id.inputPassword;
      InputMaquena inputPassword = rootView.findViewById(id);
      if (inputPassword == null) {
        break missingId;
      }

      id = R.id.inputUserName;
      InputMaquena inputUserName = rootView.findViewById(id);
      if (inputUserName == null) {
        break missingId;
      }

      // This cast runs after four lookups have succeeded. A root that is not a ScrollView throws
      // ClassCastException here, before the remaining ids are checked.
      ScrollView scrollView = (ScrollView) rootView;

      id = R.id.loginRaltalorBackButton;
      FrameLayout loginRaltalorBackButton = rootView.findViewById(id);
      if (loginRaltalorBackButton == null) {
        break missingId;
      }

      id = R.id.navBottomWhite;
      View navBottomWhite = rootView.findViewById(id);
      if (navBottomWhite == null) {
        break missingId;
      }
      // This method only checks that the navBottomWhite view exists. Its contents are bound by
      // AdviceBinding.
      AdviceBinding binding_navBottomWhite = AdviceBinding.bind(navBottomWhite);

      // recoverPassword is checked after AdviceBinding.bind has already run, so the included
      // section is bound even when this last lookup then fails.
      id = R.id.recoverPassword;
      TextView recoverPassword = rootView.findViewById(id);
      if (recoverPassword == null) {
        break missingId;
      }

      return new LoginRaltalorBinding((ScrollView) rootView, buttonLogin, goToRegisterText,
          inputPassword, inputUserName, scrollView, loginRaltalorBackButton, binding_navBottomWhite,
          recoverPassword);
    }
    // Example: if only recoverPassword is missing, every earlier lookup succeeds and id ends as
    // R.id.recoverPassword. That resource's full name is then appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
