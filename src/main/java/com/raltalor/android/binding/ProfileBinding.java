/*
 * Binds the profile screen, exposing each header, counter, action button and section view as a
 * final field after one pass of id lookups over an already inflated hierarchy whose root is a
 * LinearLayout. bind resolves the children in a fixed order and stops at the first id it cannot
 * find. It reports that id through a NullPointerException with the resource name, so a partial
 * binding is never built. On success every field is non-null and points into the same hierarchy,
 * and profileRootLayout is the root itself.
 */
package com.raltalor.android.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.raltalor.android.R;
import com.raltalor.android.common.view.customviews.WidgetAvatar;
import com.raltalor.android.common.view.customviews.WidgetTipsHistory;
import com.raltalor.android.common.view.customviews.stats.WidgetStatsRowView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class ProfileBinding implements ViewBinding {
  /**
   * Fixed at construction and returned by getRoot; it is the same object held in
   * profileRootLayout.
   */
  private final LinearLayout rootView;

  public final FrameLayout avatarProfileContainer;

  public final FrameLayout containerProfileImage;

  /**
   * Field types fix what bind expects at each id: fabProfileContact must be a
   * FloatingActionButton, while fabProfileNotifications only needs to be a Button or a subclass of
   * it.
   */
  public final FloatingActionButton fabProfileContact;

  public final Button fabProfileNotifications;

  public final TextView followersCount;

  public final LinearLayout followersCountContainer;

  public final TextView followersCountText;

  public final TextView fullName;

  public final LinearLayout profileActionButtons;

  /**
   * profileAdvance, profileChannel, profileEdit, profileFollowing, profileLoginAs, profilePremium
   * and profilePromos are all plain Button references, so nothing in this binding tells them apart
   * by type; only their ids do.
   */
  public final Button profileAdvance;

  public final LinearLayout profileAdvanceContainer;

  public final TextView profileAdvanceEndDate;

  public final TextView profileBio;

  public final Button profileChannel;

  public final Button profileEdit;

  public final Button profileFollowing;

  public final LinearLayout profileHistory;

  /**
   * A view with this id that is not a WidgetTipsHistory fails with ClassCastException at lookup,
   * not with the missing-view message.
   */
  public final WidgetTipsHistory profileHistoryDots;

  public final Button profileLoginAs;

  /**
   * Not looked up by id: bind fills it with the root cast to LinearLayout, so it can never trigger
   * the missing-view exception.
   */
  public final LinearLayout profileRootLayout;

  public final Button profilePremium;

  public final Button profilePromos;

  public final LinearLayout profileSports;

  public final TextView profileSportsMore;

  public final LinearLayout profileSportsParent;

  public final WidgetStatsRowView profileStatsSummary;

  public final LinearLayout profileSubscribeContainer;

  public final TextView profileSubscribeEndDate;

  public final ImageView profileVerified;

  public final TextView userName;

  public final WidgetAvatar widgetProfileAvatar;

  public final SimpleDraweeView widgetProfileImage;

  /**
   * The constructor takes every view by position. Many parameters share a type (TextView, Button,
   * LinearLayout), so swapping two of them in the call below still compiles but binds fields to
   * the wrong views. Keep this parameter order and the argument order in bind in step.
   */
  private ProfileBinding(LinearLayout rootView, FrameLayout avatarProfileContainer,
      FrameLayout containerProfileImage, FloatingActionButton fabProfileContact,
      Button fabProfileNotifications, TextView followersCount, LinearLayout followersCountContainer,
      TextView followersCountText, TextView fullName, LinearLayout profileActionButtons,
      Button profileAdvance, LinearLayout profileAdvanceContainer, TextView profileAdvanceEndDate,
      TextView profileBio, Button profileChannel, Button profileEdit, Button profileFollowing,
      LinearLayout profileHistory, WidgetTipsHistory profileHistoryDots, Button profileLoginAs,
      LinearLayout profileRootLayout, Button profilePremium, Button profilePromos,
      LinearLayout profileSports, TextView profileSportsMore, LinearLayout profileSportsParent,
      WidgetStatsRowView profileStatsSummary, LinearLayout profileSubscribeContainer,
      TextView profileSubscribeEndDate, ImageView profileVerified, TextView userName,
      WidgetAvatar widgetProfileAvatar, SimpleDraweeView widgetProfileImage) {
    // Each argument is stored as is with no null check; the constructor depends on bind having
    // rejected every missing view before calling it.
    this.rootView = rootView;
    this.avatarProfileContainer = avatarProfileContainer;
    this.containerProfileImage = containerProfileImage;
    this.fabProfileContact = fabProfileContact;
    this.fabProfileNotifications = fabProfileNotifications;
    this.followersCount = followersCount;
    this.followersCountContainer = followersCountContainer;
    this.followersCountText = followersCountText;
    this.fullName = fullName;
    this.profileActionButtons = profileActionButtons;
    this.profileAdvance = profileAdvance;
    this.profileAdvanceContainer = profileAdvanceContainer;
    this.profileAdvanceEndDate = profileAdvanceEndDate;
    this.profileBio = profileBio;
    this.profileChannel = profileChannel;
    this.profileEdit = profileEdit;
    this.profileFollowing = profileFollowing;
    this.profileHistory = profileHistory;
    this.profileHistoryDots = profileHistoryDots;
    this.profileLoginAs = profileLoginAs;
    this.profileRootLayout = profileRootLayout;
    this.profilePremium = profilePremium;
    this.profilePromos = profilePromos;
    this.profileSports = profileSports;
    this.profileSportsMore = profileSportsMore;
    this.profileSportsParent = profileSportsParent;
    this.profileStatsSummary = profileStatsSummary;
    this.profileSubscribeContainer = profileSubscribeContainer;
    this.profileSubscribeEndDate = profileSubscribeEndDate;
    this.profileVerified = profileVerified;
    this.userName = userName;
    this.widgetProfileAvatar = widgetProfileAvatar;
    this.widgetProfileImage = widgetProfileImage;
  }

  @Override
  public LinearLayout getRoot() {
    // Declared with LinearLayout as its return type, narrowing the ViewBinding contract so callers
    // need no cast.
    return rootView;
  }

  public static ProfileBinding bind(View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Lookups follow the field declaration order, with the root cast taking profileRootLayout's
    // place. When several ids are absent, the exception names the earliest one, for example
    // avatarProfileContainer ahead of userName.
    missingId: {
      id = R.id.avatarProfileContainer;
      FrameLayout avatarProfileContainer = rootView.findViewById(id);
      if (avatarProfileContainer == null) {
        break missingId;
      }

      id = R.id.containerProfileImage;
      FrameLayout containerProfileImage = rootView.findViewById(id);
      if (containerProfileImage == null) {
        break missingId;
      }

      id = R.id.fabProfileContact;
      // Assigning the generic findViewById result to FloatingActionButton inserts a cast, so a
      // view of another class with this id throws ClassCastException here instead of reaching the
      // break.
      FloatingActionButton fabProfileContact = rootView.findViewById(id);
      if (fabProfileContact == null) {
        break missingId;
      }

      id = R.id.fabProfileNotifications;
      Button fabProfileNotifications = rootView.findViewById(id);
      if (fabProfileNotifications == null) {
        break missingId;
      }

      id = R.id.followersCount;
      TextView followersCount = rootView.findViewById(id);
      if (followersCount == null) {
        break missingId;
      }

      id = R.id.followersCountContainer;
      LinearLayout followersCountContainer = rootView.findViewById(id);
      if (followersCountContainer == null) {
        break missingId;
      }

      id = R.id.followersCountText;
      TextView followersCountText = rootView.findViewById(id);
      if (followersCountText == null) {
        break missingId;
      }

      id = R.id.fullName;
      TextView fullName = rootView.findViewById(id);
      if (fullName == null) {
        break missingId;
      }

      id = R.id.profileActionButtons;
      LinearLayout profileActionButtons = rootView.findViewById(id);
      if (profileActionButtons == null) {
        break missingId;
      }

      id = R.id.profileAdvance;
      Button profileAdvance = rootView.findViewById(id);
      if (profileAdvance == null) {
        break missingId;
      }

      id = R.id.profileAdvanceContainer;
      LinearLayout profileAdvanceContainer = rootView.findViewById(id);
      if (profileAdvanceContainer == null) {
        break missingId;
      }

      id = R.id.profileAdvanceEndDate;
      TextView profileAdvanceEndDate = rootView.findViewById(id);
      if (profileAdvanceEndDate == null) {
        break missingId;
      }

      id = R.id.profileBio;
      TextView profileBio = rootView.findViewById(id);
      if (profileBio == null) {
        break missingId;
      }

      id = R.id.profileChannel;
      Button profileChannel = rootView.findViewById(id);
      if (profileChannel == null) {
        break missingId;
      }

      id = R.id.profileEdit;
      Button profileEdit = rootView.findViewById(id);
      if (profileEdit == null) {
        break missingId;
      }

      id = R.id.profileFollowing;
      Button profileFollowing = rootView.findViewById(id);
      if (profileFollowing == null) {
        break missingId;
      }

      id = R.id.profileHistory;
      LinearLayout profileHistory = rootView.findViewById(id);
      if (profileHistory == null) {
        break missingId;
      }

      id = R.id.profileHistoryDots;
      WidgetTipsHistory profileHistoryDots = rootView.findViewById(id);
      if (profileHistoryDots == null) {
        break missingId;
      }

      id = R.id.profileLoginAs;
      Button profileLoginAs = rootView.findViewById(id);
      if (profileLoginAs == null) {
        break missingId;
      }

      // The root cast sits mid-sequence, so a root that is not a LinearLayout throws
      // ClassCastException before profilePremium and the later ids are checked, even if one of
      // those is absent.
      LinearLayout profileRootLayout = (LinearLayout) rootView;

      id = R.id.profilePremium;
      Button profilePremium = rootView.findViewById(id);
      if (profilePremium == null) {
        break missingId;
      }

      id = R.id.profilePromos;
      Button profilePromos = rootView.findViewById(id);
      if (profilePromos == null) {
        break missingId;
      }

      id = R.id.profileSports;
      LinearLayout profileSports = rootView.findViewById(id);
      if (profileSports == null) {
        break missingId;
      }

      id = R.id.profileSportsMore;
      TextView profileSportsMore = rootView.findViewById(id);
      if (profileSportsMore == null) {
        break missingId;
      }

      id = R.id.profileSportsParent;
      LinearLayout profileSportsParent = rootView.findViewById(id);
      if (profileSportsParent == null) {
        break missingId;
      }

      id = R.id.profileStatsSummary;
      // Custom view classes go through the same generic lookup; bind only stores the reference and
      // leaves any setup to the caller.
      WidgetStatsRowView profileStatsSummary = rootView.findViewById(id);
      if (profileStatsSummary == null) {
        break missingId;
      }

      id = R.id.profileSubscribeContainer;
      LinearLayout profileSubscribeContainer = rootView.findViewById(id);
      if (profileSubscribeContainer == null) {
        break missingId;
      }

      id = R.id.profileSubscribeEndDate;
      TextView profileSubscribeEndDate = rootView.findViewById(id);
      if (profileSubscribeEndDate == null) {
        break missingId;
      }

      id = R.id.profileVerified;
      ImageView profileVerified = rootView.findViewById(id);
      if (profileVerified == null) {
        break missingId;
      }

      id = R.id.userName;
      TextView userName = rootView.findViewById(id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.widgetProfileAvatar;
      // The avatar and image views are checked last; a layout lacking both reports
      // widgetProfileAvatar.
      WidgetAvatar widgetProfileAvatar = rootView.findViewById(id);
      if (widgetProfileAvatar == null) {
        break missingId;
      }

      id = R.id.widgetProfileImage;
      SimpleDraweeView widgetProfileImage = rootView.findViewById(id);
      if (widgetProfileImage == null) {
        break missingId;
      }

      // rootView is cast again here and passed both as the root and as profileRootLayout, so the
      // two fields hold the same object.
      return new ProfileBinding((LinearLayout) rootView, avatarProfileContainer, containerProfileImage,
          fabProfileContact, fabProfileNotifications, followersCount, followersCountContainer,
          followersCountText, fullName, profileActionButtons, profileAdvance,
          profileAdvanceContainer, profileAdvanceEndDate, profileBio, profileChannel, profileEdit,
          profileFollowing, profileHistory, profileHistoryDots, profileLoginAs, profileRootLayout,
          profilePremium, profilePromos, profileSports, profileSportsMore, profileSportsParent,
          profileStatsSummary, profileSubscribeContainer, profileSubscribeEndDate, profileVerified,
          userName, widgetProfileAvatar, widgetProfileImage);
    }
    // The name comes from the id of the failed lookup. For example, a missing userName gives
    // "Missing required view with ID: " followed by its package:id/userName resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
