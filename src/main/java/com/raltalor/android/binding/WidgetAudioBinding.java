/*
 * Binds the widget_audio layout: a FrameLayout root holding a player-control include, an
 * AudioPlayer and a LinearLayout with id audioTranscoding. bind looks up the three ids in order
 * and wraps the include in its own PlayerControlBinding. It then uses the root itself as
 * rootContainer, so rootView and rootContainer are always the same FrameLayout.
 */
package com.raltalor.android.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raltalor.android.R;
import com.raltalor.android.common.view.customviews.media.AudioPlayer;

public final class WidgetAudioBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Nested binding for the include; its inner views are reached through this object's fields.
   */
  @NonNull
  public final PlayerControlBinding audioFooPlayer;

  @NonNull
  public final AudioPlayer audioPlayer;

  @NonNull
  public final LinearLayout audioTranscoding;

  @NonNull
  public final FrameLayout rootContainer;

  private WidgetAudioBinding(@NonNull FrameLayout rootView,
      @NonNull PlayerControlBinding audioFooPlayer, @NonNull AudioPlayer audioPlayer,
      @NonNull LinearLayout audioTranscoding, @NonNull FrameLayout rootContainer) {
    this.rootView = rootView;
    this.audioFooPlayer = audioFooPlayer;
    this.audioPlayer = audioPlayer;
    this.audioTranscoding = audioTranscoding;
    this.rootContainer = rootContainer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return getRootLayout();
  }

  @NonNull
  public FrameLayout getRootLayout() {
    return rootView;
  }

  @NonNull
  public static WidgetAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the root is returned, and attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.widget_audio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetAudioBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.audioFooPlayer;
      // Found as a plain View because only PlayerControlBinding.bind needs it; checking null first
      // keeps the error under R.id.audioFooPlayer.
      View audioFooPlayer = rootView.findViewById(id);
      if (audioFooPlayer == null) {
        break missingId;
      }
      PlayerControlBinding binding_audioFooPlayer = PlayerControlBinding.bind(audioFooPlayer);

      id = R.id.audioPlayer;
      AudioPlayer audioPlayer = rootView.findViewById(id);
      if (audioPlayer == null) {
        break missingId;
      }

      id = R.id.audioTranscoding;
      LinearLayout audioTranscoding = rootView.findViewById(id);
      if (audioTranscoding == null) {
        break missingId;
      }

      // rootContainer is not looked up by id: it is the root itself, so it can never be missing,
      // only of the wrong type, which throws ClassCastException here.
      FrameLayout rootContainer = (FrameLayout) rootView;

      return new WidgetAudioBinding((FrameLayout) rootView, binding_audioFooPlayer, audioPlayer,
          audioTranscoding, rootContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
