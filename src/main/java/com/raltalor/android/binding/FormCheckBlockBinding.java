/*
 * Binds the check box and description of R.layout.landings_widget_form_check_block, whose
 * LinearLayout root is also exposed as container. inflate builds the layout and passes it to bind.
 * bind finds the check box, casts the root, then finds the description, throwing with the resource
 * name of the first id it cannot find.
 */
package com.raltalor.android.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raltalor.android.R;

public final class FormCheckBlockBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView description;

  private FormCheckBlockBinding(@NonNull LinearLayout rootView, @NonNull CheckBox checkBox,
      @NonNull LinearLayout container, @NonNull TextView description) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.container = container;
    this.description = description;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * The only inflate variant offered here. parent supplies layout params even when not attaching,
   * and must be non-null when attachToParent is true.
   */
  @NonNull
  public static FormCheckBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.landings_widget_form_check_block, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FormCheckBlockBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out to the exception below.
    int id;
    missingId: {
      id = R.id.formElementCheckBox;
      CheckBox checkBox = rootView.findViewById(id);
      if (checkBox == null) {
        break missingId;
      }

      // Cast between the two lookups. A non-LinearLayout root throws ClassCastException here,
      // after the check box was found but before the description is checked.
      LinearLayout container2 = (LinearLayout) rootView;

      id = R.id.formElementCheckDesc;
      TextView description = rootView.findViewById(id);
      if (description == null) {
        break missingId;
      }

      return new FormCheckBlockBinding((LinearLayout) rootView, checkBox, container2, description);
    }
    // For example, when the check box exists but formElementCheckDesc does not, the message names
    // formElementCheckDesc.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
