/*
 * Binds a team header whose FrameLayout root contains two Buttons, a WidgetAvatar and a Fresco
 * SimpleDraweeView. bind looks these up under the compDetailTeamHeader ids in field order and
 * throws a NullPointerException naming the first one absent. No inflate method is offered here, so
 * callers inflate the layout themselves and pass its root to bind.
 */
package com.raltalor.android.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.raltalor.android.R;
import com.raltalor.android.common.view.customviews.WidgetAvatar;
import com.facebook.drawee.view.SimpleDraweeView;

public final class TeamHeaderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button addTipButton;

  @NonNull
  public final WidgetAvatar teamAvatar;

  @NonNull
  public final SimpleDraweeView teamImage;

  @NonNull
  public final Button joinButton;

  private TeamHeaderBinding(@NonNull FrameLayout rootView, @NonNull Button addTipButton,
      @NonNull WidgetAvatar teamAvatar, @NonNull SimpleDraweeView teamImage,
      @NonNull Button joinButton) {
    this.rootView = rootView;
    this.addTipButton = addTipButton;
    this.teamAvatar = teamAvatar;
    this.teamImage = teamImage;
    this.joinButton = joinButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TeamHeaderBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // Ids and field names differ: AddTip maps to addTipButton, Avatar to teamAvatar, Img to
      // teamImage and Join to joinButton.
      id = R.id.compDetailTeamHeaderAddTip;
      Button addTipButton = rootView.findViewById(id);
      if (addTipButton == null) {
        break missingId;
      }

      id = R.id.compDetailTeamHeaderAvatar;
      WidgetAvatar teamAvatar = rootView.findViewById(id);
      if (teamAvatar == null) {
        break missingId;
      }

      id = R.id.compDetailTeamHeaderImg;
      SimpleDraweeView teamImage = rootView.findViewById(id);
      if (teamImage == null) {
        break missingId;
      }

      id = R.id.compDetailTeamHeaderJoin;
      Button joinButton = rootView.findViewById(id);
      if (joinButton == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only after all four lookups succeed, so a wrong root type
      // shows up as ClassCastException rather than as the missing-view message.
      return new TeamHeaderBinding((FrameLayout) rootView, addTipButton, teamAvatar, teamImage,
          joinButton);
    }
    // Control reaches this line only by breaking out of the block, so id is always the first
    // missing one. getResourceName renders it for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
