/*
 * Gives typed access to the views of the activity_contact layout. The inflate methods build the
 * layout and pass its root to bind. bind looks up the included toolbar and the
 * contactRaltalorParent frame, wraps the toolbar in a BaseToolbarBinding, and throws a
 * NullPointerException naming the first ID it cannot find, so a built instance never holds a null
 * field.
 */
package com.raltalor.android.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raltalor.android.R;

public final class ActivityContactBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BaseToolbarBinding baseToolbar;

  @NonNull
  public final FrameLayout contactRaltalorParent;

  private ActivityContactBinding(@NonNull LinearLayout rootView,
      @NonNull BaseToolbarBinding baseToolbar, @NonNull FrameLayout contactRaltalorParent) {
    this.rootView = rootView;
    this.baseToolbar = baseToolbar;
    this.contactRaltalorParent = contactRaltalorParent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root, which bind needs. The
    // parent only supplies layout params, and attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityContactBinding bind(@NonNull View rootView) {
    // Because id is set before each lookup, it still names the missing view when a break leaves
    // the block.
    int id;
    missingId: {
      id = R.id.baseToolbar;
      View baseToolbar = rootView.findViewById(id);
      if (baseToolbar == null) {
        break missingId;
      }
      // The included toolbar is wrapped in its own binding as soon as its view is found, before
      // contactRaltalorParent is checked.
      BaseToolbarBinding binding_baseToolbar = BaseToolbarBinding.bind(baseToolbar);

      id = R.id.contactRaltalorParent;
      FrameLayout contactRaltalorParent = rootView.findViewById(id);
      if (contactRaltalorParent == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails here with a ClassCastException.
      return new ActivityContactBinding((LinearLayout) rootView, binding_baseToolbar,
          contactRaltalorParent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
