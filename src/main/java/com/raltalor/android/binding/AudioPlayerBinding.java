/*
 * Wraps the audio_player layout, whose root is itself the player view, so a caller can inflate it
 * or adopt an existing one and reach it as a typed field. inflate passes the new root to bind,
 * which does the cast.
 */
package com.raltalor.android.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raltalor.android.R;
import com.google.android.exoplayer2.ui.PlayerView;

public final class AudioPlayerBinding implements ViewBinding {
    @NonNull
    private final PlayerView rootView;

    @NonNull
    public final PlayerView player;

    private AudioPlayerBinding(@NonNull PlayerView rootView, @NonNull PlayerView player) {
        this.rootView = rootView;
        this.player = player;
    }

    @Override
    @NonNull
    public PlayerView getRoot() {
        return rootView;
    }

    @NonNull
    public static AudioPlayerBinding inflate(@NonNull LayoutInflater inflater,
                                             @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false lets a non-null parent shape layout params without attaching. Attaching
        // happens just below, and attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.audio_player, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AudioPlayerBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        PlayerView view = (PlayerView) rootView;

        // The root and the player are the same object, passed twice.
        return new AudioPlayerBinding(view, view);
    }
}
