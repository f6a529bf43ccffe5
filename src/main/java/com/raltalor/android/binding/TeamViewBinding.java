/*
 * Holds the views of a team card whose root is a FrameLayout. It covers an avatar image, name,
 * position, profit, a user count with its icon, a member list, two divider lines and four
 * WidgetTrapezoid shapes. bind resolves thirteen children by id in a fixed order and throws with
 * the resource name of the first missing one. rootFrame is not looked up; it is the root itself.
 * Every field is final and keeps the reference found during bind, and getRoot returns the root
 * that was passed in.
 */
package com.raltalor.android.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.raltalor.android.R;
import com.raltalor.android.common.view.customviews.WidgetTrapezoid;
import com.facebook.drawee.view.SimpleDraweeView;

public final class TeamViewBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * A SimpleDraweeView from Fresco rather than a plain ImageView, matched by the lookup only if
   * the layout declares that class or a subclass.
   */
  @NonNull
  public final SimpleDraweeView teamAvatar;

  @NonNull
  public final WidgetTrapezoid teamJoin;

  /**
   * teamLineBottom and teamLineUp are plain Views, so any view type with those ids passes the
   * lookup.
   */
  @NonNull
  public final View teamLineBottom;

  @NonNull
  public final View teamLineUp;

  @NonNull
  public final LinearLayout teamMembers;

  @NonNull
  public final WidgetTrapezoid teamMyTeam;

  @NonNull
  public final TextView teamName;

  @NonNull
  public final TextView teamPosition;

  @NonNull
  public final WidgetTrapezoid teamPositionContainer;

  @NonNull
  public final TextView teamProfit;

  @NonNull
  public final FrameLayout rootFrame;

  @NonNull
  public final TextView teamUsers;

  @NonNull
  public final ImageView teamUsersIcon;

  @NonNull
  public final WidgetTrapezoid teamUsersIconContainer;

  private TeamViewBinding(@NonNull FrameLayout rootView, @NonNull SimpleDraweeView teamAvatar,
      @NonNull WidgetTrapezoid teamJoin, @NonNull View teamLineBottom, @NonNull View teamLineUp,
      @NonNull LinearLayout teamMembers, @NonNull WidgetTrapezoid teamMyTeam,
      @NonNull TextView teamName, @NonNull TextView teamPosition,
      @NonNull WidgetTrapezoid teamPositionContainer, @NonNull TextView teamProfit,
      @NonNull FrameLayout rootFrame, @NonNull TextView teamUsers, @NonNull ImageView teamUsersIcon,
      @NonNull WidgetTrapezoid teamUsersIconContainer) {
    this.rootView = rootView;
    this.teamAvatar = teamAvatar;
    this.teamJoin = teamJoin;
    this.teamLineBottom = teamLineBottom;
    this.teamLineUp = teamLineUp;
    this.teamMembers = teamMembers;
    this.teamMyTeam = teamMyTeam;
    this.teamName = teamName;
    this.teamPosition = teamPosition;
    this.teamPositionContainer = teamPositionContainer;
    this.teamProfit = teamProfit;
    this.rootFrame = rootFrame;
    this.teamUsers = teamUsers;
    this.teamUsersIcon = teamUsersIcon;
    this.teamUsersIconContainer = teamUsersIconContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TeamViewBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with its id.
    int id;
    // Thirteen of the fourteen non-root fields come from the lookups below, in the order written.
    // The first absent id ends the block and is the one reported, even if later ones are missing
    // too.
    missingId: {
      id = R.id.teamAvatar;
      SimpleDraweeView teamAvatar = rootView.findViewById(id);
      if (teamAvatar == null) {
        break missingId;
      }

      id = R.id.teamJoin;
      WidgetTrapezoid teamJoin = rootView.findViewById(id);
      if (teamJoin == null) {
        break missingId;
      }

      id = R.id.teamLineBottom;
      View teamLineBottom = rootView.findViewById(id);
      if (teamLineBottom == null) {
        break missingId;
      }

      id = R.id.teamLineUp;
      View teamLineUp = rootView.findViewById(id);
      if (teamLineUp == null) {
        break missingId;
      }

      id = R.id.teamMembers;
      LinearLayout teamMembers = rootView.findViewById(id);
      if (teamMembers == null) {
        break missingId;
      }

      id = R.id.teamMyTeam;
      WidgetTrapezoid teamMyTeam = rootView.findViewById(id);
      if (teamMyTeam == null) {
        break missingId;
      }

      id = R.id.teamName;
      TextView teamName = rootView.findViewById(id);
      if (teamName == null) {
        break missingId;
      }

      id = R.id.teamPosition;
      TextView teamPosition = rootView.findViewById(id);
      if (teamPosition == null) {
        break missingId;
      }

      id = R.id.teamPositionContainer;
      WidgetTrapezoid teamPositionContainer = rootView.findViewById(id);
      if (teamPositionContainer == null) {
        break missingId;
      }

      id = R.id.teamProfit;
      TextView teamProfit = rootView.findViewById(id);
      if (teamProfit == null) {
        break missingId;
      }

      // Cast between lookups: with a non-FrameLayout root and the first ten children present,
      // ClassCastException is thrown here before teamUsers, teamUsersIcon or
      // teamUsersIconContainer are checked.
      FrameLayout rootFrame = (FrameLayout) rootView;

      id = R.id.teamUsers;
      TextView teamUsers = rootView.findViewById(id);
      if (teamUsers == null) {
        break missingId;
      }

      id = R.id.teamUsersIcon;
      ImageView teamUsersIcon = rootView.findViewById(id);
      if (teamUsersIcon == null) {
        break missingId;
      }

      id = R.id.teamUsersIconContainer;
      WidgetTrapezoid teamUsersIconContainer = rootView.findViewById(id);
      if (teamUsersIconContainer == null) {
        break missingId;
      }

      // Argument order follows the fields, and several fields share a type (four WidgetTrapezoid,
      // four TextView, two View). A swap would therefore compile yet bind the wrong view.
      return new TeamViewBinding((FrameLayout) rootView, teamAvatar, teamJoin, teamLineBottom,
          teamLineUp, teamMembers, teamMyTeam, teamName, teamPosition, teamPositionContainer,
          teamProfit, rootFrame, teamUsers, teamUsersIcon, teamUsersIconContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
