/*
 * Holds a check box, an icon and a name text found under a FrameLayout root, which is also exposed
 * as container. bind finds the three children by id in order, throwing with the first missing id's
 * resource name, and then casts the root. There is no inflate, so callers supply an already
 * inflated tree.
 */
package com.raltalor.android.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.raltalor.android.R;

public final class SportCheckedItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView name;

  /**
   * The same object as getRoot, taken from the root passed to bind rather than found by id.
   */
  @NonNull
  public final FrameLayout container;

  private SportCheckedItemBinding(@NonNull FrameLayout rootView, @NonNull CheckBox checkBox,
      @NonNull ImageView icon, @NonNull TextView name, @NonNull FrameLayout container) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.icon = icon;
    this.name = name;
    this.container = container;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SportCheckedItemBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out to the exception below.
    int id;
    missingId: {
      id = R.id.sportChecked;
      CheckBox checkBox = rootView.findViewById(id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.sportIcon;
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.sportName;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      // Comes after all three lookups, so a missing child is reported before a root of the wrong
      // type would throw ClassCastException.
      FrameLayout container2 = (FrameLayout) rootView;

      return new SportCheckedItemBinding((FrameLayout) rootView, checkBox, icon, name, container2);
    }
    // For example, if sportIcon is absent, sportName is never looked up and the message names
    // sportIcon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
