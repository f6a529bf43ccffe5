/*
 * Gives typed access to the views of an agreement row whose root must be a FrameLayout. The static
 * bind method looks up six child views by id in a fixed order. It stops at the first one that is
 * absent and throws with that id's resource name; otherwise it passes every view to the private
 * constructor. The resulting object only holds references: getRoot hands back the root that was
 * passed to bind, and rootFrame points at that same root view.
 */
package com.raltalor.android.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.raltalor.android.R;
import com.raltalor.android.common.view.customviews.WidgetBettingHouse;

public final class AgreementBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout agreementAction;

  @NonNull
  public final FrameLayout agreementActionIcon;

  @NonNull
  public final Switch agreementActionSwitch;

  @NonNull
  public final TextView agreementActionText;

  @NonNull
  public final WidgetBettingHouse agreementLogo;

  @NonNull
  public final TextView agreementName;

  @NonNull
  public final FrameLayout rootFrame;

  private AgreementBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout agreementAction,
      @NonNull FrameLayout agreementActionIcon, @NonNull Switch agreementActionSwitch,
      @NonNull TextView agreementActionText, @NonNull WidgetBettingHouse agreementLogo,
      @NonNull TextView agreementName, @NonNull FrameLayout rootFrame) {
    this.rootView = rootView;
    this.agreementAction = agreementAction;
    this.agreementActionIcon = agreementActionIcon;
    this.agreementActionSwitch = agreementActionSwitch;
    this.agreementActionText = agreementActionText;
    this.agreementLogo = agreementLogo;
    this.agreementName = agreementName;
    this.rootFrame = rootFrame;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AgreementBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with its id.
    int id;
    missingId: {
      id = R.id.agreementAction;
      FrameLayout agreementAction = rootView.findViewById(id);
      if (agreementAction == null) {
        break missingId;
      }

      id = R.id.agreementActionIcon;
      FrameLayout agreementActionIcon = rootView.findViewById(id);
      if (agreementActionIcon == null) {
        break missingId;
      }

      // The switch is found by the id agreementActionPublic, not by an id named after the field,
      // so a layout that only carries an agreementActionSwitch id would fail this lookup.
      id = R.id.agreementActionPublic;
      Switch agreementActionSwitch = rootView.findViewById(id);
      if (agreementActionSwitch == null) {
        break missingId;
      }

      id = R.id.agreementActionText;
      TextView agreementActionText = rootView.findViewById(id);
      if (agreementActionText == null) {
        break missingId;
      }

      id = R.id.agreementLogo;
      WidgetBettingHouse agreementLogo = rootView.findViewById(id);
      if (agreementLogo == null) {
        break missingId;
      }

      id = R.id.agreementName;
      TextView agreementName = rootView.findViewById(id);
      if (agreementName == null) {
        break missingId;
      }

      // rootFrame is not a child lookup but the root itself cast again, so rootFrame and getRoot()
      // return the same object; a root that is not a FrameLayout throws ClassCastException here,
      // after all six lookups succeeded.
      FrameLayout rootFrame = (FrameLayout) rootView;

      return new AgreementBinding((FrameLayout) rootView, agreementAction, agreementActionIcon,
          agreementActionSwitch, agreementActionText, agreementLogo, agreementName, rootFrame);
    }
    // Reached only through a break, so id holds the first missing view's id; getResourceName turns
    // it into the package:type/entry form, such as one ending in id/agreementName, which becomes
    // the tail of the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
