/*
 * Binds the Switch and description text of R.layout.widget_setting_switch under a LinearLayout
 * root. inflate builds the layout and forwards the root to bind. bind looks up the switch first
 * and then the description, throwing with the resource name of the first id not found.
 */
package com.raltalor.android.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raltalor.android.R;

public final class SettingSwitchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView description;

  @NonNull
  public final Switch switchView;

  /**
   * Takes description before switchView, the reverse of the lookup order in bind.
   */
  private SettingSwitchBinding(@NonNull LinearLayout rootView,
      @NonNull TextView description, @NonNull Switch switchView) {
    this.rootView = rootView;
    this.description = description;
    this.switchView = switchView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * parent supplies layout params even when not attaching, and must be non-null when
   * attachToParent is true.
   */
  @NonNull
  public static SettingSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.widget_setting_switch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingSwitchBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out to the exception below.
    int id;
    missingId: {
      // Looked up first, so when both views are absent the error names settingSwitch.
      id = R.id.settingSwitch;
      Switch switchView = rootView.findViewById(id);
      if (switchView == null) {
        break missingId;
      }

      id = R.id.settingSwitchDescription;
      TextView description = rootView.findViewById(id);
      if (description == null) {
        break missingId;
      }

      // The root is cast only after both lookups succeed, so a missing view is reported before a
      // wrong root type.
      return new SettingSwitchBinding((LinearLayout) rootView,
          description, switchView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
