/*
 * Gives direct access to an icon and a name inside a LinearLayout root, which is also exposed as
 * container. bind is the only way to get an instance: it finds both children by id and throws
 * naming the first absent one. Callers inflate the view tree themselves.
 */
package com.raltalor.android.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.raltalor.android.R;

public final class CustomItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView name;

  private CustomItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container,
      @NonNull ImageView icon, @NonNull TextView name) {
    this.rootView = rootView;
    this.container = container;
    this.icon = icon;
    this.name = name;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomItemBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out to the exception below.
    int id;
    missingId: {
      id = R.id.customIcon;
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.customName;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      // The root is the container, so this line cannot fail on a missing id, only on a root that
      // is not a LinearLayout.
      LinearLayout container2 = (LinearLayout) rootView;

      return new CustomItemBinding((LinearLayout) rootView, container2, icon, name);
    }
    // If customIcon is missing, customName is never looked up and the message names customIcon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
