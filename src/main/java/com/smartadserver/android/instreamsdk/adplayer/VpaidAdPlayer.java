/*
 * Gives VPAID ads an AdPlayer that is a plain View: it never plays media and never sends events,
 * since addListener keeps no reference to the listener. Queries return fixed values (position and
 * total time 0, not playing) except the size, which is the view's own.
 */
package com.smartadserver.android.instreamsdk.adplayer;

import android.content.Context;
import android.view.View;

import com.smartadserver.android.instreamsdk.model.adobjects.SVSAdObject;

/**
 * The VpaidAdPlayer is the player selected for VPAID ads; all its controls do nothing.
 */
public class VpaidAdPlayer extends View implements AdPlayer {

    public VpaidAdPlayer(Context context) {
        super(context);
    }

    @Override
    public void start(SVSAdObject ad, long deadline) {

    }

    @Override
    public void reset(boolean releaseResources) {

    }

    @Override
    public void addListener(AdPlaybackEvent.PlaybackEventListener listener) {

    }

    @Override
    public void resume() {

    }

    @Override
    public long getCurrentPosition() {
        // Always 0, unlike the -1 SVSAdPlayerManager returns when no player is selected.
        return 0;
    }

    @Override
    public float getPlayerHeight() {
        return getHeight();
    }

    @Override
    public float getPlayerWidth() {
        return getWidth();
    }

    @Override
    public long getTotalTime() {
        return 0;
    }

    @Override
    public boolean isPlaying() {
        return false;
    }

    @Override
    public void pause() {

    }

    @Override
    public void setMuted(boolean mute) {

    }

    @Override
    public void setVolumeLevel(float value) {

    }

    @Override
    public void stop() {

    }
}
