/*
 * Binds an already inflated row layout: bind looks up the icon, the switch and the title by id, in
 * that order, and keeps them with the root as final fields. No inflate method is offered, so the
 * caller inflates the layout and passes its root. The first missing id aborts with a
 * NullPointerException that carries that id's resource name.
 */
package com.raltalor.android.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.raltalor.android.R;

public final class CategoryItemBinding implements ViewBinding {
  public final ImageView categoryIcon;

  public final Switch categorySwitch;

  public final TextView categoryTitle;

  private final LinearLayout rootView;

  private CategoryItemBinding(@NonNull final LinearLayout rootView,
      @NonNull final ImageView categoryIcon,
      @NonNull final Switch categorySwitch, @NonNull final TextView categoryTitle) {
    this.rootView = rootView;
    this.categoryIcon = categoryIcon;
    this.categorySwitch = categorySwitch;
    this.categoryTitle = categoryTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CategoryItemBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.categoryIcon;
      ImageView categoryIcon = rootView.findViewById(id);
      if (categoryIcon == null) {
        break missingId;
      }

      id = R.id.categorySwitch;
      Switch categorySwitch = rootView.findViewById(id);
      if (categorySwitch == null) {
        break missingId;
      }

      id = R.id.categoryTitle;
      TextView categoryTitle = rootView.findViewById(id);
      if (categoryTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all three lookups succeed. A root of another
      // type whose three children are all present fails here with ClassCastException.
      return new CategoryItemBinding((LinearLayout) rootView, categoryIcon, categorySwitch,
          categoryTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
