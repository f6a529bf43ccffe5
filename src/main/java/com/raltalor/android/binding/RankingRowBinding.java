/*
 * Gives typed access to a row's avatar, position and units texts, an ImageView, a username text
 * and an inner LinearLayout, all under a FrameLayout root that also serves as container. bind
 * finds the six children by id in a fixed order, throws naming the first absent one, and then
 * passes all views to the private constructor. There is no inflate, so the view tree comes from
 * the caller.
 */
package com.raltalor.android.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.raltalor.android.R;
import com.raltalor.android.common.view.customviews.WidgetAvatar;

public final class RankingRowBinding implements ViewBinding {
  /**
   * The same object as container; both come from the root passed to bind.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final WidgetAvatar avatar;

  @NonNull
  public final TextView position;

  @NonNull
  public final ImageView invalidIcon;

  @NonNull
  public final TextView units;

  @NonNull
  public final TextView username;

  @NonNull
  public final FrameLayout container;

  /**
   * Found under the root by id, separate from container, which is the root itself.
   */
  @NonNull
  public final LinearLayout rowItem;

  /**
   * The argument order must match this list: position, units and username are all TextViews, so
   * swapping any of them would compile but bind the wrong view.
   */
  private RankingRowBinding(@NonNull FrameLayout rootView, @NonNull WidgetAvatar avatar,
      @NonNull TextView position, @NonNull ImageView invalidIcon, @NonNull TextView units,
      @NonNull TextView username, @NonNull FrameLayout container, @NonNull LinearLayout rowItem) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.position = position;
    this.invalidIcon = invalidIcon;
    this.units = units;
    this.username = username;
    this.container = container;
    this.rowItem = rowItem;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RankingRowBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out to the exception below.
    int id;
    missingId: {
      id = R.id.rankAvatar;
      WidgetAvatar avatar = rootView.findViewById(id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.rankPosition;
      TextView position = rootView.findViewById(id);
      if (position == null) {
        break missingId;
      }

      id = R.id.rankPositionInvalid;
      ImageView invalidIcon = rootView.findViewById(id);
      if (invalidIcon == null) {
        break missingId;
      }

      id = R.id.rankUnits;
      TextView units = rootView.findViewById(id);
      if (units == null) {
        break missingId;
      }

      id = R.id.rankUsername;
      TextView username = rootView.findViewById(id);
      if (username == null) {
        break missingId;
      }

      // Cast after username and before rowItem. A root that is not a FrameLayout throws
      // ClassCastException here, before rowItem is checked.
      FrameLayout container2 = (FrameLayout) rootView;

      id = R.id.rankingRowItem;
      LinearLayout rowItem = rootView.findViewById(id);
      if (rowItem == null) {
        break missingId;
      }

      return new RankingRowBinding((FrameLayout) rootView, avatar, position, invalidIcon, units,
          username, container2, rowItem);
    }
    // The first id not found is reported; for example, if rankUnits is missing, rankUsername and
    // rankingRowItem are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
