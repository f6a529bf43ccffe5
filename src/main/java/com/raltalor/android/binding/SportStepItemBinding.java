/*
 * Wraps one sport step row, an icon and a checkable text item inside a LinearLayout root. bind
 * finds both children by id, stops at the first one missing with a NullPointerException naming it,
 * and otherwise returns a holder whose itemContainer and getRoot are the root itself.
 */
package com.raltalor.android.binding;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.raltalor.android.R;

public final class SportStepItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final CheckedTextView item;

  @NonNull
  public final LinearLayout itemContainer;

  private SportStepItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView icon,
      @NonNull CheckedTextView item, @NonNull LinearLayout itemContainer) {
    this.rootView = rootView;
    this.icon = icon;
    this.item = item;
    this.itemContainer = itemContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SportStepItemBinding bind(@NonNull View rootView) {
    int id;
    // Each break leaves id set to the view that was not found, which the code after this block
    // turns into a resource name for the message.
    missingId: {
      id = R.id.stepSportIcon;
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.stepSportItem;
      CheckedTextView item = rootView.findViewById(id);
      if (item == null) {
        break missingId;
      }

      LinearLayout itemContainer = (LinearLayout) rootView;

      return new SportStepItemBinding((LinearLayout) rootView, icon, item, itemContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
