/*
 * Binds a users section laid out in a LinearLayout root with a title TextView, a RecyclerView and
 * a see-all FrameLayout. Only bind is offered, so the view must already be inflated; bind checks
 * the three ids in order and throws a NullPointerException naming the first one missing.
 */
package com.raltalor.android.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.raltalor.android.R;

public final class SlideGenericUsersBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView: bind takes it by casting the root rather than by id.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final RecyclerView slideGenericUsersRecycler;

  @NonNull
  public final FrameLayout slideGenericUsersSeeAll;

  @NonNull
  public final TextView slideGenericUsersTitle;

  private SlideGenericUsersBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container, @NonNull RecyclerView slideGenericUsersRecycler,
      @NonNull FrameLayout slideGenericUsersSeeAll, @NonNull TextView slideGenericUsersTitle) {
    this.rootView = rootView;
    this.container = container;
    this.slideGenericUsersRecycler = slideGenericUsersRecycler;
    this.slideGenericUsersSeeAll = slideGenericUsersSeeAll;
    this.slideGenericUsersTitle = slideGenericUsersTitle;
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
  public static SlideGenericUsersBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Cast before the lookups, so a root that is not a LinearLayout throws ClassCastException at
      // once, ahead of any id check.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.slideGenericUsersRecycler;
      RecyclerView slideGenericUsersRecycler = rootView.findViewById(id);
      if (slideGenericUsersRecycler == null) {
        break missingId;
      }

      id = R.id.slideGenericUsersSeeAll;
      FrameLayout slideGenericUsersSeeAll = rootView.findViewById(id);
      if (slideGenericUsersSeeAll == null) {
        break missingId;
      }

      id = R.id.slideGenericUsersTitle;
      TextView slideGenericUsersTitle = rootView.findViewById(id);
      if (slideGenericUsersTitle == null) {
        break missingId;
      }

      return new SlideGenericUsersBinding((LinearLayout) rootView, container,
          slideGenericUsersRecycler, slideGenericUsersSeeAll, slideGenericUsersTitle);
    }
    // If the see-all frame is missing, id holds slideGenericUsersSeeAll and the message ends with
    // id/slideGenericUsersSeeAll.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
