/*
 * Binds the notifications settings screen to typed references: one toolbar include, nine
 * SwitchMaterial toggles and the root LinearLayout. Both inflate overloads funnel into bind, which
 * looks up each id in a fixed order and collects the views as locals. Only when all ten lookups
 * succeed does it build the immutable holder. Otherwise it stops at the first absent id and throws
 * a NullPointerException naming that id, so callers never receive a partly filled binding.
 */
package com.raltalor.android.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raltalor.android.R;
import com.google.android.material.switchmaterial.SwitchMaterial;

public final class ActivityNotificationsSettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BaseToolbarBinding toolbar;

  @NonNull
  public final SwitchMaterial enableEmailNews;

  @NonNull
  public final SwitchMaterial enableEmailOffers;

  @NonNull
  public final SwitchMaterial enablePushChannels;

  @NonNull
  public final SwitchMaterial enablePushComments;

  @NonNull
  public final SwitchMaterial enablePushMentions;

  @NonNull
  public final SwitchMaterial enablePushNews;

  @NonNull
  public final SwitchMaterial enablePushOffers;

  @NonNull
  public final SwitchMaterial enablePushPayedTips;

  @NonNull
  public final SwitchMaterial enablePushSales;

  /**
   * Holds the same object as rootView, because bind fills it from the root itself rather than from
   * a lookup.
   */
  @NonNull
  public final LinearLayout rootContainer;

  private ActivityNotificationsSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull BaseToolbarBinding toolbar, @NonNull SwitchMaterial enableEmailNews,
      @NonNull SwitchMaterial enableEmailOffers, @NonNull SwitchMaterial enablePushChannels,
      @NonNull SwitchMaterial enablePushComments, @NonNull SwitchMaterial enablePushMentions,
      @NonNull SwitchMaterial enablePushNews, @NonNull SwitchMaterial enablePushOffers,
      @NonNull SwitchMaterial enablePushPayedTips, @NonNull SwitchMaterial enablePushSales,
      @NonNull LinearLayout rootContainer) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.enableEmailNews = enableEmailNews;
    this.enableEmailOffers = enableEmailOffers;
    this.enablePushChannels = enablePushChannels;
    this.enablePushComments = enablePushComments;
    this.enablePushMentions = enablePushMentions;
    this.enablePushNews = enablePushNews;
    this.enablePushOffers = enablePushOffers;
    this.enablePushPayedTips = enablePushPayedTips;
    this.enablePushSales = enablePushSales;
    this.rootContainer = rootContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNotificationsSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with attachToParent false, which the three-argument overload requires
    // whenever parent is null.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNotificationsSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and then calling addView keeps the parent's layout params without
    // attaching twice; parent must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.activity_notifications_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNotificationsSettingsBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      // The toolbar is checked first, then the switches in field order. The message names only the
      // earliest gap: if both enablePushNews and enablePushSales are missing, id still holds
      // R.id.enablePushNews when the block is left.
      id = R.id.baseToolbar;
      View baseToolbar = rootView.findViewById(id);
      if (baseToolbar == null) {
        break missingId;
      }
      // The found toolbar view, not rootView, is what BaseToolbarBinding.bind receives.
      BaseToolbarBinding binding_toolbar = BaseToolbarBinding.bind(baseToolbar);

      id = R.id.enableEmailNews;
      // findViewById is generic, so this assignment casts the match to SwitchMaterial; a view of
      // another class under this id throws ClassCastException instead of breaking out.
      SwitchMaterial enableEmailNews = rootView.findViewById(id);
      if (enableEmailNews == null) {
        break missingId;
      }

      id = R.id.enableEmailOffers;
      SwitchMaterial enableEmailOffers = rootView.findViewById(id);
      if (enableEmailOffers == null) {
        break missingId;
      }

      id = R.id.enablePushChannels;
      SwitchMaterial enablePushChannels = rootView.findViewById(id);
      if (enablePushChannels == null) {
        break missingId;
      }

      id = R.id.enablePushComments;
      SwitchMaterial enablePushComments = rootView.findViewById(id);
      if (enablePushComments == null) {
        break missingId;
      }

      id = R.id.enablePushMentions;
      SwitchMaterial enablePushMentions = rootView.findViewById(id);
      if (enablePushMentions == null) {
        break missingId;
      }

      id = R.id.enablePushNews;
      SwitchMaterial enablePushNews = rootView.findViewById(id);
      if (enablePushNews == null) {
        break missingId;
      }

      id = R.id.enablePushOffers;
      SwitchMaterial enablePushOffers = rootView.findViewById(id);
      if (enablePushOffers == null) {
        break missingId;
      }

      id = R.id.enablePushPayedTips;
      SwitchMaterial enablePushPayedTips = rootView.findViewById(id);
      if (enablePushPayedTips == null) {
        break missingId;
      }

      id = R.id.enablePushSales;
      SwitchMaterial enablePushSales = rootView.findViewById(id);
      if (enablePushSales == null) {
        break missingId;
      }

      // No lookup is needed here. The cast throws ClassCastException if the layout's root is not a
      // LinearLayout.
      LinearLayout rootContainer = (LinearLayout) rootView;

      return new ActivityNotificationsSettingsBinding((LinearLayout) rootView, binding_toolbar,
          enableEmailNews, enableEmailOffers, enablePushChannels, enablePushComments,
          enablePushMentions, enablePushNews, enablePushOffers, enablePushPayedTips,
          enablePushSales, rootContainer);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
