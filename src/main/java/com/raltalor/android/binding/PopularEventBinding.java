/*
 * Binds an existing tree whose top view is a FrameLayout, looking up four children by id and
 * exposing the root a second time as container. With no inflate method, callers pass in a root
 * they built themselves. The first id not found ends the lookups with a NullPointerException
 * naming it.
 */
package com.raltalor.android.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.raltalor.android.R;
import com.raltalor.android.common.view.customviews.WidgetAvatar;

public final class PopularEventBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final WidgetAvatar awayAvatar;

  @NonNull
  public final FrameLayout clickable;

  @NonNull
  public final WidgetAvatar homeAvatar;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final TextView title;

  private PopularEventBinding(@NonNull FrameLayout rootView, @NonNull WidgetAvatar awayAvatar,
      @NonNull FrameLayout clickable, @NonNull WidgetAvatar homeAvatar,
      @NonNull FrameLayout container, @NonNull TextView title) {
    this.rootView = rootView;
    this.awayAvatar = awayAvatar;
    this.clickable = clickable;
    this.homeAvatar = homeAvatar;
    this.container = container;
    this.title = title;
  }

  @NonNull
  public FrameLayout getRootView() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return getRootView();
  }

  @NonNull
  public static PopularEventBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break, it holds the id of the first missing view.
    int id;
    missingId: {
      id = R.id.popularEventAway;
      WidgetAvatar awayAvatar = (WidgetAvatar) rootView.findViewById(id);
      if (awayAvatar == null) {
        break missingId;
      }

      id = R.id.popularEventClickable;
      FrameLayout clickable = (FrameLayout) rootView.findViewById(id);
      if (clickable == null) {
        break missingId;
      }

      id = R.id.popularEventHome;
      WidgetAvatar homeAvatar = (WidgetAvatar) rootView.findViewById(id);
      if (homeAvatar == null) {
        break missingId;
      }

      // No lookup here: container is the root itself, so container and getRootView() return the
      // same object, and id is left unchanged because this step cannot fail by absence.
      FrameLayout container = (FrameLayout) rootView;

      id = R.id.popularEventTitle;
      TextView title = (TextView) rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // A root that is not a FrameLayout fails at the container cast above, before the title
      // lookup, so the title id is never checked in that case.
      return new PopularEventBinding((FrameLayout) rootView, awayAvatar, clickable, homeAvatar,
          container, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
