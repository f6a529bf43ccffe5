/*
 * Holds the views of the layout R.layout.activity_update_profile, whose root is a LinearLayout.
 * inflate builds the tree and passes its root to bind, which finds each child by id in field
 * order. For the toolbar and the eleven TitleBodyArrowBinding rows, bind finds the included view
 * and hands it to that class's own bind, so those fields hold nested bindings rather than views.
 * The first id not found stops the walk with a NullPointerException naming it, and the constructor
 * runs only once every lookup has succeeded.
 */
package com.raltalor.android.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raltalor.android.R;
import com.raltalor.android.common.view.customviews.WidgetAvatar;
import com.raltalor.android.common.view.customviews.WidgetNoContent;
import com.facebook.drawee.view.SimpleDraweeView;

public final class UpdateProfileBinding implements ViewBinding {
  /**
   * Holds the same LinearLayout as rootContainer; bind casts the root separately for each field.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SimpleDraweeView badgetEditAvatar;

  @NonNull
  public final SimpleDraweeView badgetEditHeader;

  /**
   * A nested binding, built by passing the view found under R.id.baseToolbar to
   * BaseToolbarBinding.bind; callers reach the toolbar's contents through it.
   */
  @NonNull
  public final BaseToolbarBinding baseToolbar;

  @NonNull
  public final FrameLayout containerAvatar;

  @NonNull
  public final FrameLayout containerBillingInformation;

  @NonNull
  public final LinearLayout containerElements;

  @NonNull
  public final WidgetNoContent containerError;

  @NonNull
  public final FrameLayout containerHeaderProfile;

  @NonNull
  public final ScrollView containerScrollView;

  /**
   * Not looked up: bind assigns the root view here, so this field always equals getRoot().
   */
  @NonNull
  public final LinearLayout rootContainer;

  @NonNull
  public final ProgressBar progressLoading;

  @NonNull
  public final FrameLayout updateUserParent;

  @NonNull
  public final WidgetAvatar widgetAvatar;

  /**
   * This and the other TitleBodyArrowBinding fields are nested bindings. Each is built from the
   * view found under the id of the same name, and the raw included view is not kept.
   */
  @NonNull
  public final TitleBodyArrowBinding widgetBioResume;

  @NonNull
  public final TitleBodyArrowBinding widgetBirthDate;

  @NonNull
  public final TitleBodyArrowBinding widgetCountry;

  @NonNull
  public final TitleBodyArrowBinding widgetEmail;

  @NonNull
  public final TitleBodyArrowBinding widgetFirstName;

  @NonNull
  public final TitleBodyArrowBinding widgetFullStake;

  @NonNull
  public final TitleBodyArrowBinding widgetGender;

  /**
   * Unlike the neighbouring rows, this is a plain SimpleDraweeView found directly by id, not
   * wrapped in a binding.
   */
  @NonNull
  public final SimpleDraweeView widgetHeaderImage;

  @NonNull
  public final TitleBodyArrowBinding widgetLastName;

  @NonNull
  public final TitleBodyArrowBinding widgetPhone;

  @NonNull
  public final TitleBodyArrowBinding widgetSports;

  @NonNull
  public final TitleBodyArrowBinding widgetUsername;

  /**
   * Parameters come in field order. bind passes nested bindings, not the raw included views, for
   * the twelve binding-typed parameters, and the root appears twice: as rootView and as
   * rootContainer.
   */
  private UpdateProfileBinding(@NonNull LinearLayout rootView,
      @NonNull SimpleDraweeView badgetEditAvatar, @NonNull SimpleDraweeView badgetEditHeader,
      @NonNull BaseToolbarBinding baseToolbar, @NonNull FrameLayout containerAvatar,
      @NonNull FrameLayout containerBillingInformation, @NonNull LinearLayout containerElements,
      @NonNull WidgetNoContent containerError, @NonNull FrameLayout containerHeaderProfile,
      @NonNull ScrollView containerScrollView, @NonNull LinearLayout rootContainer,
      @NonNull ProgressBar progressLoading, @NonNull FrameLayout updateUserParent,
      @NonNull WidgetAvatar widgetAvatar, @NonNull TitleBodyArrowBinding widgetBioResume,
      @NonNull TitleBodyArrowBinding widgetBirthDate, @NonNull TitleBodyArrowBinding widgetCountry,
      @NonNull TitleBodyArrowBinding widgetEmail, @NonNull TitleBodyArrowBinding widgetFirstName,
      @NonNull TitleBodyArrowBinding widgetFullStake, @NonNull TitleBodyArrowBinding widgetGender,
      @NonNull SimpleDraweeView widgetHeaderImage, @NonNull TitleBodyArrowBinding widgetLastName,
      @NonNull TitleBodyArrowBinding widgetPhone, @NonNull TitleBodyArrowBinding widgetSports,
      @NonNull TitleBodyArrowBinding widgetUsername) {
    this.rootView = rootView;
    this.badgetEditAvatar = badgetEditAvatar;
    this.badgetEditHeader = badgetEditHeader;
    this.baseToolbar = baseToolbar;
    this.containerAvatar = containerAvatar;
    this.containerBillingInformation = containerBillingInformation;
    this.containerElements = containerElements;
    this.containerError = containerError;
    this.containerHeaderProfile = containerHeaderProfile;
    this.containerScrollView = containerScrollView;
    this.rootContainer = rootContainer;
    this.progressLoading = progressLoading;
    this.updateUserParent = updateUserParent;
    this.widgetAvatar = widgetAvatar;
    this.widgetBioResume = widgetBioResume;
    this.widgetBirthDate = widgetBirthDate;
    this.widgetCountry = widgetCountry;
    this.widgetEmail = widgetEmail;
    this.widgetFirstName = widgetFirstName;
    this.widgetFullStake = widgetFullStake;
    this.widgetGender = widgetGender;
    this.widgetHeaderImage = widgetHeaderImage;
    this.widgetLastName = widgetLastName;
    this.widgetPhone = widgetPhone;
    this.widgetSports = widgetSports;
    this.widgetUsername = widgetUsername;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UpdateProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attachment, so the root carries no container layout params and the
    // caller must place getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UpdateProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is supplied only for layout params. Attachment is handled below so that the
    // returned view is always the layout root that bind expects.
    View root = inflater.inflate(R.layout.activity_update_profile, parent, false);
    // With attachToParent true, parent must be non-null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UpdateProfileBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.badgetEditAvatar;
      SimpleDraweeView badgetEditAvatar = rootView.findViewById(id);
      if (badgetEditAvatar == null) {
        break missingId;
      }

      id = R.id.badgetEditHeader;
      SimpleDraweeView badgetEditHeader = rootView.findViewById(id);
      if (badgetEditHeader == null) {
        break missingId;
      }

      id = R.id.baseToolbar;
      // Kept as a plain View: it is only checked for null here and then handed to
      // BaseToolbarBinding.bind.
      View baseToolbar = rootView.findViewById(id);
      if (baseToolbar == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so any exception thrown inside the nested bind leaves
      // this method before the later ids are checked.
      BaseToolbarBinding binding_baseToolbar = BaseToolbarBinding.bind(baseToolbar);

      id = R.id.containerAvatar;
      FrameLayout containerAvatar = rootView.findViewById(id);
      if (containerAvatar == null) {
        break missingId;
      }

      id = R.id.containerBillingInformation;
      FrameLayout containerBillingInformation = rootView.findViewById(id);
      if (containerBillingInformation == null) {
        break missingId;
      }

      id = R.id.containerElements;
      LinearLayout containerElements = rootView.findViewById(id);
      if (containerElements == null) {
        break missingId;
      }

      id = R.id.containerError;
      WidgetNoContent containerError = rootView.findViewById(id);
      if (containerError == null) {
        break missingId;
      }

      id = R.id.containerHeaderProfile;
      FrameLayout containerHeaderProfile = rootView.findViewById(id);
      if (containerHeaderProfile == null) {
        break missingId;
      }

      id = R.id.containerScrollView;
      ScrollView containerScrollView = rootView.findViewById(id);
      if (containerScrollView == null) {
        break missingId;
      }

      // The root itself serves as rootContainer. This cast runs before the later lookups, so a
      // root that is not a LinearLayout throws ClassCastException here instead of reporting any id
      // missing further on.
      LinearLayout rootContainer = (LinearLayout) rootView;

      id = R.id.progressLoading;
      ProgressBar progressLoading = rootView.findViewById(id);
      if (progressLoading == null) {
        break missingId;
      }

      id = R.id.updateUserParent;
      FrameLayout updateUserParent = rootView.findViewById(id);
      if (updateUserParent == null) {
        break missingId;
      }

      id = R.id.widgetAvatar;
      WidgetAvatar widgetAvatar = rootView.findViewById(id);
      if (widgetAvatar == null) {
        break missingId;
      }

      id = R.id.widgetBioResume;
      // Each of the eleven rows takes two steps: a null check on the raw included view, whose id
      // is reported if it is absent, and then a nested bind on that view.
      View widgetBioResume = rootView.findViewById(id);
      if (widgetBioResume == null) {
        break missingId;
      }
      // Only the nested binding is passed to the constructor, so callers reach this row's children
      // through widgetBioResume and never through a stored View.
      TitleBodyArrowBinding binding_widgetBioResume = TitleBodyArrowBinding.bind(widgetBioResume);

      id = R.id.widgetBirthDate;
      View widgetBirthDate = rootView.findViewById(id);
      if (widgetBirthDate == null) {
        break missingId;
      }
      TitleBodyArrowBinding binding_widgetBirthDate = TitleBodyArrowBinding.bind(widgetBirthDate);

      id = R.id.widgetCountry;
      View widgetCountry = rootView.findViewById(id);
      if (widgetCountry == null) {
        break missingId;
      }
      TitleBodyArrowBinding binding_widgetCountry = TitleBodyArrowBinding.bind(widgetCountry);

      id = R.id.widgetEmail;
      // If this view were absent, id would hold R.id.widgetEmail at the break and the message
      // would end with its resource name, after the five rows before it had already been bound.
      View widgetEmail = rootView.findViewById(id);
      if (widgetEmail == null) {
        break missingId;
      }
      TitleBodyArrowBinding binding_widgetEmail = TitleBodyArrowBinding.bind(widgetEmail);

      id = R.id.widgetFirstName;
      View widgetFirstName = rootView.findViewById(id);
      if (widgetFirstName == null) {
        break missingId;
      }
      TitleBodyArrowBinding binding_widgetFirstName = TitleBodyArrowBinding.bind(widgetFirstName);

      id = R.id.widgetFullStake;
      View widgetFullStake = rootView.findViewById(id);
      if (widgetFullStake == null) {
        break missingId;
      }
      TitleBodyArrowBinding binding_widgetFullStake = TitleBodyArrowBinding.bind(widgetFullStake);

      id = R.id.widgetGender;
      View widgetGender = rootView.findViewById(id);
      if (widgetGender == null) {
        break missingId;
      }
      TitleBodyArrowBinding binding_widgetGender = TitleBodyArrowBinding.bind(widgetGender);

      id = R.id.widgetHeaderImage;
      // Found directly, between the nested rows, as a typed SimpleDraweeView; no nested bind
      // follows.
      SimpleDraweeView widgetHeaderImage = rootView.findViewById(id);
      if (widgetHeaderImage == null) {
        break missingId;
      }

      id = R.id.widgetLastName;
      View widgetLastName = rootView.findViewById(id);
      if (widgetLastName == null) {
        break missingId;
      }
      TitleBodyArrowBinding binding_widgetLastName = TitleBodyArrowBinding.bind(widgetLastName);

      id = R.id.widgetPhone;
      View widgetPhone = rootView.findViewById(id);
      if (widgetPhone == null) {
        break missingId;
      }
      TitleBodyArrowBinding binding_widgetPhone = TitleBodyArrowBinding.bind(widgetPhone);

      id = R.id.widgetSports;
      View widgetSports = rootView.findViewById(id);
      if (widgetSports == null) {
        break missingId;
      }
      TitleBodyArrowBinding binding_widgetSports = TitleBodyArrowBinding.bind(widgetSports);

      id = R.id.widgetUsername;
      View widgetUsername = rootView.findViewById(id);
      if (widgetUsername == null) {
        break missingId;
      }
      TitleBodyArrowBinding binding_widgetUsername = TitleBodyArrowBinding.bind(widgetUsername);

      // Reached only after all twenty-four id lookups and twelve nested binds pass. The root is
      // cast again here, although rootContainer already holds the same cast view.
      return new UpdateProfileBinding((LinearLayout) rootView, badgetEditAvatar, badgetEditHeader,
          binding_baseToolbar, containerAvatar, containerBillingInformation, containerElements,
          containerError, containerHeaderProfile, containerScrollView, rootContainer,
          progressLoading, updateUserParent, widgetAvatar, binding_widgetBioResume,
          binding_widgetBirthDate, binding_widgetCountry, binding_widgetEmail,
          binding_widgetFirstName, binding_widgetFullStake, binding_widgetGender, widgetHeaderImage,
          binding_widgetLastName, binding_widgetPhone, binding_widgetSports,
          binding_widgetUsername);
    }
    // This message covers only ids looked up directly in this method. A failure inside a nested
    // bind propagates from that call and never reaches this line. When several ids are missing,
    // the one earliest in lookup order is named; if both containerError and widgetPhone were
    // absent, the exception would name containerError.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
