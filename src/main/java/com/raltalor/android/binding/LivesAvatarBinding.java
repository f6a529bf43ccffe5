/*
 * Gives typed access to a lives avatar layout: a WidgetAvatar, an icon, their containers and a
 * RecyclerView. Unlike the other bindings it has no inflate methods, only bind, so the caller must
 * supply an already inflated view whose root is a LinearLayout. bind resolves the five child views
 * by id in a fixed order and throws a NullPointerException naming the first one it cannot find.
 * The root is kept both as rootView and as the public rootLayout.
 */
package com.raltalor.android.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.raltalor.android.R;
import com.raltalor.android.common.view.customviews.WidgetAvatar;

public final class LivesAvatarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WidgetAvatar livesAvatar;

  @NonNull
  public final LinearLayout livesAvatarContainer;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final ImageView livesIcon;

  @NonNull
  public final FrameLayout livesIconAvatarContainer;

  @NonNull
  public final RecyclerView livesRecycler;

  private LivesAvatarBinding(@NonNull LinearLayout rootView, @NonNull WidgetAvatar livesAvatar,
      @NonNull LinearLayout livesAvatarContainer, @NonNull LinearLayout rootLayout,
      @NonNull ImageView livesIcon, @NonNull FrameLayout livesIconAvatarContainer,
      @NonNull RecyclerView livesRecycler) {
    this.rootView = rootView;
    this.livesAvatar = livesAvatar;
    this.livesAvatarContainer = livesAvatarContainer;
    this.rootLayout = rootLayout;
    this.livesIcon = livesIcon;
    this.livesIconAvatarContainer = livesIconAvatarContainer;
    this.livesRecycler = livesRecycler;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LivesAvatarBinding bind(@NonNull View rootView) {
    int id;
    // Because id is updated before each search, breaking out of this block leaves it pointing at
    // the missing view, which the lines after the block report.
    missingId: {
      id = R.id.livesAvatar;
      WidgetAvatar livesAvatar = rootView.findViewById(id);
      if (livesAvatar == null) {
        break missingId;
      }

      id = R.id.livesAvatarContainer;
      LinearLayout livesAvatarContainer = rootView.findViewById(id);
      if (livesAvatarContainer == null) {
        break missingId;
      }

      // Taken from the root by casting, not by id. A root of another type throws
      // ClassCastException here, before livesIcon is looked up.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.livesIcon;
      ImageView livesIcon = rootView.findViewById(id);
      if (livesIcon == null) {
        break missingId;
      }

      id = R.id.livesIconAvatarContainer;
      FrameLayout livesIconAvatarContainer = rootView.findViewById(id);
      if (livesIconAvatarContainer == null) {
        break missingId;
      }

      id = R.id.livesRecycler;
      RecyclerView livesRecycler = rootView.findViewById(id);
      if (livesRecycler == null) {
        break missingId;
      }

      // rootLayout goes in as both the root and the rootLayout field, so the two are the same
      // object.
      return new LivesAvatarBinding(rootLayout, livesAvatar, livesAvatarContainer,
          rootLayout, livesIcon, livesIconAvatarContainer, livesRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
