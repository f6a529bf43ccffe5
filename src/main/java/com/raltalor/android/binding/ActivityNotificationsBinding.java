/*
 * Gives typed access to the notifications screen: a toolbar binding and an ItemsLayout list under
 * a LinearLayout root. inflate creates the layout and hands it to bind; bind checks the two ids in
 * order and throws a NullPointerException naming the first one absent.
 */
package com.raltalor.android.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raltalor.android.R;
import com.raltalor.android.common.view.customviews.ItemsLayout;

public final class ActivityNotificationsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BaseToolbarBinding baseToolbar;

  /**
   * Same object as rootView; bind takes it by casting the root instead of looking up an id, so it
   * can never be reported missing.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ItemsLayout notificationsItems;

  private ActivityNotificationsBinding(@NonNull LinearLayout rootView,
      @NonNull BaseToolbarBinding baseToolbar, @NonNull LinearLayout container,
      @NonNull ItemsLayout notificationsItems) {
    this.rootView = rootView;
    this.baseToolbar = baseToolbar;
    this.container = container;
    this.notificationsItems = notificationsItems;
  }

  @Override
  @NonNull
  public View getRoot() {
    return getRootLayout();
  }

  @NonNull
  public LinearLayout getRootLayout() {
    return rootView;
  }

  @NonNull
  public static ActivityNotificationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout root; the parent, if any, only supplies
    // layout params, and attaching happens below and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_notifications, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNotificationsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.baseToolbar;
      View baseToolbar = rootView.findViewById(id);
      if (baseToolbar == null) {
        break missingId;
      }
      BaseToolbarBinding binding_baseToolbar = BaseToolbarBinding.bind(baseToolbar);

      id = R.id.notificationsItems;
      ItemsLayout notificationsItems = rootView.findViewById(id);
      if (notificationsItems == null) {
        break missingId;
      }

      // Cast after both lookups, so a root that is not a LinearLayout fails with
      // ClassCastException only once both ids were found.
      LinearLayout container = (LinearLayout) rootView;

      return new ActivityNotificationsBinding((LinearLayout) rootView, binding_baseToolbar,
          container, notificationsItems);
    }
    // id still holds the value from the lookup that failed, so the message names baseToolbar or
    // notificationsItems, whichever was missing first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
