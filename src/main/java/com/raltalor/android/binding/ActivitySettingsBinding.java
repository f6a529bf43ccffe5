/*
 * Gives typed access to the views of the activity_settings layout: three TextViews, ten
 * LinearLayouts and the toolbar. inflate builds the layout and hands its root to bind, which looks
 * up these fourteen views in a fixed order. It wraps the toolbar view in a BaseToolbarBinding as
 * soon as that view is found. The first lookup that returns null ends the search, and the
 * exception names only that ID, even if later ones are missing too. Only bind calls the private
 * constructor, so each field is set once and never null.
 */
package com.raltalor.android.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raltalor.android.R;

public final class ActivitySettingsBinding implements ViewBinding {
  /**
   * Root of the layout, exposed through getRoot with its concrete LinearLayout type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView appInfo;

  /**
   * This field is named settingsToolbar but is found under R.id.baseToolbar, so a missing toolbar
   * is reported by that ID.
   */
  @NonNull
  public final BaseToolbarBinding settingsToolbar;

  @NonNull
  public final LinearLayout settingsBooksUser;

  @NonNull
  public final LinearLayout settingsChangePassword;

  @NonNull
  public final LinearLayout settingsEditProfile;

  @NonNull
  public final LinearLayout settingsManageComments;

  @NonNull
  public final LinearLayout settingsManageProfile;

  @NonNull
  public final LinearLayout settingsNotifications;

  @NonNull
  public final LinearLayout settingsOddsDisplay;

  @NonNull
  public final TextView settingsOddsDisplayChoice;

  @NonNull
  public final LinearLayout settingsPrivacyPolicy;

  @NonNull
  public final LinearLayout settingsRegulation;

  @NonNull
  public final LinearLayout settingsTermsOfUse;

  @NonNull
  public final TextView settingsUsername;

  private ActivitySettingsBinding(@NonNull LinearLayout rootView, @NonNull TextView appInfo,
      @NonNull BaseToolbarBinding settingsToolbar, @NonNull LinearLayout settingsBooksUser,
      @NonNull LinearLayout settingsChangePassword, @NonNull LinearLayout settingsEditProfile,
      @NonNull LinearLayout settingsManageComments, @NonNull LinearLayout settingsManageProfile,
      @NonNull LinearLayout settingsNotifications, @NonNull LinearLayout settingsOddsDisplay,
      @NonNull TextView settingsOddsDisplayChoice, @NonNull LinearLayout settingsPrivacyPolicy,
      @NonNull LinearLayout settingsRegulation, @NonNull LinearLayout settingsTermsOfUse,
      @NonNull TextView settingsUsername) {
    this.rootView = rootView;
    this.appInfo = appInfo;
    this.settingsToolbar = settingsToolbar;
    this.settingsBooksUser = settingsBooksUser;
    this.settingsChangePassword = settingsChangePassword;
    this.settingsEditProfile = settingsEditProfile;
    this.settingsManageComments = settingsManageComments;
    this.settingsManageProfile = settingsManageProfile;
    this.settingsNotifications = settingsNotifications;
    this.settingsOddsDisplay = settingsOddsDisplay;
    this.settingsOddsDisplayChoice = settingsOddsDisplayChoice;
    this.settingsPrivacyPolicy = settingsPrivacyPolicy;
    this.settingsRegulation = settingsRegulation;
    this.settingsTermsOfUse = settingsTermsOfUse;
    this.settingsUsername = settingsUsername;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the root is inflated without parent layout params and
    // left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the call returns the layout's root for bind. The parent only
    // supplies layout params, and attachToParent true requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingsBinding bind(@NonNull View rootView) {
    // Each step assigns id before calling findViewById, so on break it holds the ID of the view
    // that was not found.
    int id;
    missingId: {
      id = R.id.appInfo;
      TextView appInfo = rootView.findViewById(id);
      if (appInfo == null) {
        break missingId;
      }

      id = R.id.baseToolbar;
      View settingsToolbar = rootView.findViewById(id);
      if (settingsToolbar == null) {
        break missingId;
      }
      // The toolbar is bound here, before the twelve lookups that follow; if one of those fails,
      // this binding is simply dropped when the exception is thrown.
      BaseToolbarBinding binding_settingsToolbar = BaseToolbarBinding.bind(settingsToolbar);

      id = R.id.settingsBooksUser;
      LinearLayout settingsBooksUser = rootView.findViewById(id);
      if (settingsBooksUser == null) {
        break missingId;
      }

      id = R.id.settingsChangePassword;
      LinearLayout settingsChangePassword = rootView.findViewById(id);
      if (settingsChangePassword == null) {
        break missingId;
      }

      id = R.id.settingsEditProfile;
      LinearLayout settingsEditProfile = rootView.findViewById(id);
      if (settingsEditProfile == null) {
        break missingId;
      }

      id = R.id.settingsManageComments;
      LinearLayout settingsManageComments = rootView.findViewById(id);
      if (settingsManageComments == null) {
        break missingId;
      }

      id = R.id.settingsManageProfile;
      LinearLayout settingsManageProfile = rootView.findViewById(id);
      if (settingsManageProfile == null) {
        break missingId;
      }

      id = R.id.settingsNotifications;
      LinearLayout settingsNotifications = rootView.findViewById(id);
      if (settingsNotifications == null) {
        break missingId;
      }

      id = R.id.settingsOddsDisplay;
      LinearLayout settingsOddsDisplay = rootView.findViewById(id);
      if (settingsOddsDisplay == null) {
        break missingId;
      }

      // This view is typed as a TextView while the entries around it are LinearLayouts. A view of
      // another class under this ID fails with a ClassCastException, not the missing-view
      // exception.
      id = R.id.settingsOddsDisplayChoice;
      TextView settingsOddsDisplayChoice = rootView.findViewById(id);
      if (settingsOddsDisplayChoice == null) {
        break missingId;
      }

      id = R.id.settingsPrivacyPolicy;
      LinearLayout settingsPrivacyPolicy = rootView.findViewById(id);
      if (settingsPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.settingsRegulation;
      LinearLayout settingsRegulation = rootView.findViewById(id);
      if (settingsRegulation == null) {
        break missingId;
      }

      id = R.id.settingsTermsOfUse;
      LinearLayout settingsTermsOfUse = rootView.findViewById(id);
      if (settingsTermsOfUse == null) {
        break missingId;
      }

      id = R.id.settingsUsername;
      TextView settingsUsername = rootView.findViewById(id);
      if (settingsUsername == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a layout whose root has another type fails here with a
      // ClassCastException.
      return new ActivitySettingsBinding((LinearLayout) rootView, appInfo, binding_settingsToolbar,
          settingsBooksUser, settingsChangePassword, settingsEditProfile, settingsManageComments,
          settingsManageProfile, settingsNotifications, settingsOddsDisplay,
          settingsOddsDisplayChoice, settingsPrivacyPolicy, settingsRegulation, settingsTermsOfUse,
          settingsUsername);
    }
    // Example: if only settingsNotifications is absent, the seven lookups before it succeed and id
    // is R.id.settingsNotifications at the break. The message then ends with the name
    // getResourceName gives for that ID, of the form package:id/settingsNotifications.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
