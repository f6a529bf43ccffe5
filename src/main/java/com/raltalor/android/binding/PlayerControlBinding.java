/*
 * Binds the views of a player control layout: a LinearLayout root plus the pause and play
 * ImageViews, the position TextView and the DefaultTimeBar, found by the ids exo_pause, exo_play,
 * exo_position and exo_progress. bind looks them up in that order and stops at the first one that
 * is missing, turning its id into a resource name for the exception message.
 */
package com.raltalor.android.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.raltalor.android.R;
import com.google.android.exoplayer2.ui.DefaultTimeBar;

public final class PlayerControlBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final ImageView pauseButton;

  @NonNull
  public final ImageView playButton;

  @NonNull
  public final TextView positionText;

  @NonNull
  public final DefaultTimeBar timeBar;

  private PlayerControlBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layout,
      @NonNull ImageView pauseButton, @NonNull ImageView playButton,
      @NonNull TextView positionText, @NonNull DefaultTimeBar timeBar) {
    this.rootView = rootView;
    this.layout = layout;
    this.pauseButton = pauseButton;
    this.playButton = playButton;
    this.positionText = positionText;
    this.timeBar = timeBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayerControlBinding bind(@NonNull View rootView) {
    // Keeps the id of the first view that is not found, for the error message.
    int id;
    // Each lookup sets id before searching, so breaking out of this labelled block leaves id at
    // the absent view; for example, if exo_play is missing, id holds R.id.exo_play and
    // exo_position and exo_progress are never searched.
    missingId: {
      // The cast runs before any lookup, so a root that is not a LinearLayout fails with
      // ClassCastException, not with the missing-view error.
      LinearLayout layout = (LinearLayout) rootView;

      id = R.id.exo_pause;
      ImageView pauseButton = rootView.findViewById(R.id.exo_pause);
      if (pauseButton == null) {
        break missingId;
      }

      id = R.id.exo_play;
      ImageView playButton = rootView.findViewById(R.id.exo_play);
      if (playButton == null) {
        break missingId;
      }

      id = R.id.exo_position;
      TextView positionText = rootView.findViewById(R.id.exo_position);
      if (positionText == null) {
        break missingId;
      }

      id = R.id.exo_progress;
      DefaultTimeBar timeBar = rootView.findViewById(R.id.exo_progress);
      if (timeBar == null) {
        break missingId;
      }

      return new PlayerControlBinding((LinearLayout) rootView, layout, pauseButton, playButton,
          positionText, timeBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
