/*
 * Holds the thirteen required child views of the widget_user_block layout. inflate creates the
 * tree from that layout and passes its root to bind, and bind may also be used on a tree built
 * elsewhere, whose top view must be a LinearLayout. Lookups run in a fixed order. The first id not
 * found stops them and is reported by name through a NullPointerException, so a returned binding
 * never has an unset field.
 */
package com.raltalor.android.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raltalor.android.R;
import com.raltalor.android.common.view.customviews.WidgetAvatar;
import com.raltalor.android.common.view.customviews.WidgetOnlyFollow;

public final class UserBlockBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WidgetAvatar avatar;

  @NonNull
  public final TextView content;

  @NonNull
  public final WidgetOnlyFollow follow;

  @NonNull
  public final TextView followers;

  @NonNull
  public final TextView fullName;

  @NonNull
  public final TextView odds;

  @NonNull
  public final TextView oddsValue;

  @NonNull
  public final LinearLayout titleLayout;

  @NonNull
  public final TextView units;

  @NonNull
  public final TextView unitsValue;

  @NonNull
  public final TextView username;

  @NonNull
  public final TextView won;

  @NonNull
  public final TextView wonValue;

  private UserBlockBinding(@NonNull LinearLayout rootView, @NonNull WidgetAvatar avatar,
      @NonNull TextView content, @NonNull WidgetOnlyFollow follow, @NonNull TextView followers,
      @NonNull TextView fullName, @NonNull TextView odds, @NonNull TextView oddsValue,
      @NonNull LinearLayout titleLayout, @NonNull TextView units, @NonNull TextView unitsValue,
      @NonNull TextView username, @NonNull TextView won, @NonNull TextView wonValue) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.content = content;
    this.follow = follow;
    this.followers = followers;
    this.fullName = fullName;
    this.odds = odds;
    this.oddsValue = oddsValue;
    this.titleLayout = titleLayout;
    this.units = units;
    this.unitsValue = unitsValue;
    this.username = username;
    this.won = won;
    this.wonValue = wonValue;
  }

  @NonNull
  public LinearLayout getRootView() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return getRootView();
  }

  @NonNull
  public static UserBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than parent, so bind
    // receives the right view; parent still supplies layout params, and the addView below needs it
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.widget_user_block, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserBlockBinding bind(@NonNull View rootView) {
    // Assigned before each lookup; after a break out of missingId it holds the id of the first
    // missing view, which the message below names.
    int id;
    missingId: {
      // findViewById searches the root and all its descendants, so these views may sit at any
      // depth; lookup order, not layout order, decides which missing id is reported first.
      id = R.id.userAvatar;
      WidgetAvatar avatar = (WidgetAvatar) rootView.findViewById(id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.userContent;
      TextView content = (TextView) rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.userFollow;
      // The cast throws ClassCastException if the view with this id is not a WidgetOnlyFollow;
      // only a null result leads to the missing-id message.
      WidgetOnlyFollow follow = (WidgetOnlyFollow) rootView.findViewById(id);
      if (follow == null) {
        break missingId;
      }

      id = R.id.userFollowers;
      TextView followers = (TextView) rootView.findViewById(id);
      if (followers == null) {
        break missingId;
      }

      id = R.id.userFullName;
      TextView fullName = (TextView) rootView.findViewById(id);
      if (fullName == null) {
        break missingId;
      }

      id = R.id.userOdds;
      TextView odds = (TextView) rootView.findViewById(id);
      if (odds == null) {
        break missingId;
      }

      id = R.id.userOddsValue;
      TextView oddsValue = (TextView) rootView.findViewById(id);
      if (oddsValue == null) {
        break missingId;
      }

      id = R.id.userTitle;
      // titleLayout is the only child typed as a LinearLayout; a view with this id of another type
      // fails at the cast, not at the null check.
      LinearLayout titleLayout = (LinearLayout) rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.userUnits;
      TextView units = (TextView) rootView.findViewById(id);
      if (units == null) {
        break missingId;
      }

      id = R.id.userUnitsValue;
      TextView unitsValue = (TextView) rootView.findViewById(id);
      if (unitsValue == null) {
        break missingId;
      }

      id = R.id.userUsername;
      TextView username = (TextView) rootView.findViewById(id);
      if (username == null) {
        break missingId;
      }

      id = R.id.userWon;
      TextView won = (TextView) rootView.findViewById(id);
      if (won == null) {
        break missingId;
      }

      id = R.id.userWonValue;
      TextView wonValue = (TextView) rootView.findViewById(id);
      if (wonValue == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups succeed; the root cast throws ClassCastException
      // unless the top view is a LinearLayout.
      return new UserBlockBinding((LinearLayout) rootView, avatar, content, follow, followers,
          fullName, odds, oddsValue, titleLayout, units, unitsValue, username, won, wonValue);
    }
    // Example: with userUsername missing but the ten ids before it present, id holds
    // R.id.userUsername and the message ends with that entry's name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
