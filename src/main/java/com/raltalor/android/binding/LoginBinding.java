/*
 * Gives typed access to R.layout.activity_login, whose root is a ScrollView. inflate builds the
 * tree, and bind looks up eight children by id in a fixed order, wraps the navBottomWhite view
 * with AdviceBinding, and only then builds the holder. Four of the children share the
 * SocialButtonView type and differ only by id, so swapping two of those ids in the layout would
 * bind them to the wrong fields with no error. The scrollView field is the root itself, not a
 * child.
 */
package com.raltalor.android.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raltalor.android.R;
import com.raltalor.android.common.view.customviews.SocialButtonView;

public final class LoginBinding implements ViewBinding {
  public final SocialButtonView buttonLoginFacebook;

  public final SocialButtonView buttonLoginGoogle;

  public final SocialButtonView buttonLoginHuawei;

  public final SocialButtonView buttonLoginTwitter;

  public final Button buttonOpenRegister;

  public final TextView goToLoginText;

  public final Spinner loginLanguage;

  /**
   * Held as an AdviceBinding, not a raw View, so code that uses this section goes through that
   * binding.
   */
  public final AdviceBinding navBottomWhite;

  public final ScrollView scrollView;

  private final ScrollView rootView;

  private LoginBinding(
      @NonNull final ScrollView rootView,
      @NonNull final SocialButtonView buttonLoginFacebook,
      @NonNull final SocialButtonView buttonLoginGoogle,
      @NonNull final SocialButtonView buttonLoginHuawei,
      @NonNull final SocialButtonView buttonLoginTwitter,
      @NonNull final Button buttonOpenRegister,
      @NonNull final TextView goToLoginText,
      @NonNull final Spinner loginLanguage,
      @NonNull final ScrollView scrollView,
      @NonNull final AdviceBinding navBottomWhite
  ) {
    this.rootView = rootView;
    this.buttonLoginFacebook = buttonLoginFacebook;
    this.buttonLoginGoogle = buttonLoginGoogle;
    this.buttonLoginHuawei = buttonLoginHuawei;
    this.buttonLoginTwitter = buttonLoginTwitter;
    this.buttonOpenRegister = buttonOpenRegister;
    this.goToLoginText = goToLoginText;
    this.loginLanguage = loginLanguage;
    this.scrollView = scrollView;
    this.navBottomWhite = navBottomWhite;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent layout params and is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so attachment happens only in the branch
    // below. Passing true for attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.buttonLoginFacebook;
      SocialButtonView buttonLoginFacebook = rootView.findViewById(id);
      if (buttonLoginFacebook == null) {
        break missingId;
      }

      id = R.id.buttonLoginGoogle;
      SocialButtonView buttonLoginGoogle = rootView.findViewById(id);
      if (buttonLoginGoogle == null) {
        break missingId;
      }

      id = R.id.buttonLoginHuawei;
      SocialButtonView buttonLoginHuawei = rootView.findViewById(id);
      if (buttonLoginHuawei == null) {
        break missingId;
      }

      id = R.id.buttonLoginTwitter;
      SocialButtonView buttonLoginTwitter = rootView.findViewById(id);
      if (buttonLoginTwitter == null) {
        break missingId;
      }

      id = R.id.buttonOpenRegister;
      Button buttonOpenRegister = rootView.findViewById(id);
      if (buttonOpenRegister == null) {
        break missingId;
      }

      id = R.id.goToLoginText;
      TextView goToLoginText = rootView.findViewById(id);
      if (goToLoginText == null) {
        break missingId;
      }

      id = R.id.loginLanguage;
      Spinner loginLanguage = rootView.findViewById(id);
      if (loginLanguage == null) {
        break missingId;
      }

      // The root is cast because it also serves as the scrollView field. A root of another type
      // throws ClassCastException here, after the seven earlier lookups have passed.
      ScrollView scrollView = (ScrollView) rootView;

      id = R.id.navBottomWhite;
      View navBottomWhite = rootView.findViewById(id);
      if (navBottomWhite == null) {
        break missingId;
      }
      // This method only checks that the view exists. AdviceBinding binds what is inside it.
      AdviceBinding binding_navBottomWhite = AdviceBinding.bind(navBottomWhite);

      return new LoginBinding((ScrollView) rootView, buttonLoginFacebook, buttonLoginGoogle,
          buttonLoginHuawei, buttonLoginTwitter, buttonOpenRegister, goToLoginText, loginLanguage,
          scrollView, binding_navBottomWhite);
    }
    // Example: with goToLoginText and navBottomWhite both absent, the block exits at
    // goToLoginText. Only that name appears in the message, and navBottomWhite is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
