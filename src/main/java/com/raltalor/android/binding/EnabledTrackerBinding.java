/*
 * Binds the four required child views of an existing tree whose top view is a LinearLayout. There
 * is no inflate here, so callers must build the tree themselves and pass its root to bind. Each
 * lookup is checked in order, and the first id not found is reported through a
 * NullPointerException carrying its resource name.
 */
package com.raltalor.android.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.raltalor.android.R;
import com.raltalor.android.common.view.customviews.WidgetBettingHouse;

public final class EnabledTrackerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout link;

  @NonNull
  public final WidgetBettingHouse logo;

  @NonNull
  public final TextView name;

  @NonNull
  public final RadioButton radio;

  private EnabledTrackerBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout link,
      @NonNull WidgetBettingHouse logo, @NonNull TextView name, @NonNull RadioButton radio) {
    this.rootView = rootView;
    this.link = link;
    this.logo = logo;
    this.name = name;
    this.radio = radio;
  }

  @NonNull
  public LinearLayout getRootView() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return getRootView();
  }

  @NonNull
  public static EnabledTrackerBinding bind(@NonNull View rootView) {
    // Set before each findViewById, so a break out of missingId leaves the id of the missing view
    // here for the message below.
    int id;
    missingId: {
      id = R.id.enabledTrackerLink;
      FrameLayout link = (FrameLayout) rootView.findViewById(id);
      if (link == null) {
        break missingId;
      }

      id = R.id.enabledTrackerLogo;
      WidgetBettingHouse logo = (WidgetBettingHouse) rootView.findViewById(id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.enabledTrackerName;
      TextView name = (TextView) rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.enabledTrackerRadio;
      RadioButton radio = (RadioButton) rootView.findViewById(id);
      if (radio == null) {
        break missingId;
      }

      // Reached only when all four lookups returned non-null; the root cast fails with
      // ClassCastException if the top view is not a LinearLayout.
      return new EnabledTrackerBinding((LinearLayout) rootView, link, logo, name, radio);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
