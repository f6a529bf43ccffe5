/*
 * Holds typed references to the views of the comments-management screen so callers do not repeat
 * lookups. Both inflate methods end in bind, and bind can also take a root that is already
 * inflated. bind checks each required child, wraps the toolbar subtree in its own nested binding,
 * and throws naming the first missing ID. All fields are final and are set once in the private
 * constructor.
 */
package com.raltalor.android.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raltalor.android.R;

public final class ActivityCommentsManagementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BaseToolbarBinding baseToolbar;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final Switch hideComments;

  private ActivityCommentsManagementBinding(@NonNull LinearLayout rootView,
      @NonNull BaseToolbarBinding baseToolbar, @NonNull LinearLayout container,
      @NonNull Switch hideComments) {
    this.rootView = rootView;
    this.baseToolbar = baseToolbar;
    this.container = container;
    this.hideComments = hideComments;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCommentsManagementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommentsManagementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and attaching is done by hand below. Passing
    // attachToParent true with a null parent therefore fails at addView.
    View root = inflater.inflate(R.layout.activity_comments_management, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommentsManagementBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.baseToolbar;
      View baseToolbar = rootView.findViewById(id);
      if (baseToolbar == null) {
        break missingId;
      }
      BaseToolbarBinding binding_baseToolbar = BaseToolbarBinding.bind(baseToolbar);

      // The container is the root view itself, so it needs no lookup and can never be the view
      // reported as missing.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.hideComments;
      Switch hideComments = rootView.findViewById(id);
      if (hideComments == null) {
        break missingId;
      }

      return new ActivityCommentsManagementBinding((LinearLayout) rootView, binding_baseToolbar,
          container, hideComments);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
