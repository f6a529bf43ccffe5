/*
 * A black FrameLayout that owns an ExoAdPlayer child and implements AdPlayer by forwarding each
 * call to the player chosen for the current ad. start chooses by the media file's API framework,
 * sending VPAID to vpaidPlayer and anything else to exoPlayer, and later calls go to that choice
 * until the next start. reset and addListener reach both players, not just the selected one.
 * Before the first start no player is selected, so the forwarding getters return -1 or false and
 * the commands do nothing.
 */
package com.smartadserver.android.instreamsdk.adplayer;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.smartadserver.android.coresdk.util.SdkUtils;
import com.smartadserver.android.instreamsdk.model.adobjects.SVSAdObject;
import com.smartadserver.android.instreamsdk.model.adobjects.creative.CreativeMedia;

/**
 * The SVSAdPlayerManager is responsible to dispatch requests to the proper player depending
 * on the APIFramework of the ad media.
 */
public class SVSAdPlayerManager extends FrameLayout implements AdPlayer {

    private final static String LOG_TAG = SVSAdPlayerManager.class.getSimpleName();

    /** Currently selected player */
    AdPlayer currentPlayer = null;

    /** Managed players */
    VpaidAdPlayer vpaidPlayer;
    ExoAdPlayer exoPlayer;

    public SVSAdPlayerManager(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void addExoPlayerView() {
        exoPlayer = new ExoAdPlayer(getContext());
        // Content height is wrapped; the ExoAdPlayer grows from zero height once its media is
        // ready.
        addView(exoPlayer, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * Common initialization work for all constructors
     */
    private void init(Context context) {
        setBackgroundColor(Color.BLACK);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        addExoPlayerView();
    }

    /**
     * Any framework other than VPAID, including null, maps to exoPlayer.
     */
    private void selectPlayer(CreativeMedia.ApiFramework apiFramework){
        if(CreativeMedia.ApiFramework.VPAID == apiFramework){
            currentPlayer = vpaidPlayer;
        } else {
            currentPlayer = exoPlayer;
        }
    }

    private AdPlayer getCurrentAdPlayer(){
        return currentPlayer;
    }

    @Override
    public void start(SVSAdObject ad, long deadline) {
        selectPlayer(ad.getMediaFile().getApiFramework());
        // Selection comes first so every later forwarded call targets the player that started this
        // ad.
        getCurrentAdPlayer().start(ad,deadline);
    }

    @Override
    public void reset(final boolean releaseResources) {
        // Posted to the main thread because it changes view visibility; both players are hidden
        // and reset whichever is selected, and currentPlayer keeps its value.
        SdkUtils.getMainHandler().post(new Runnable() {
            @Override
            public void run() {

                if(vpaidPlayer != null){
                    vpaidPlayer.setVisibility(GONE);
                    vpaidPlayer.reset(releaseResources);
                }

                if(exoPlayer != null){
                    exoPlayer.setVisibility(GONE);
                    exoPlayer.reset(releaseResources);
                }
            }
        });

    }

    @Override
    public void addListener(AdPlaybackEvent.PlaybackEventListener listener) {

        // Registered on both so a listener hears events whichever player a later start picks; null
        // players are skipped.
        if(exoPlayer != null){
            exoPlayer.addListener(listener);
        }

        if(vpaidPlayer != null){
            vpaidPlayer.addListener(listener);
        }
    }

    @Override
    public void resume() {
        AdPlayer adPlayer = getCurrentAdPlayer();
        if (adPlayer != null) {
            adPlayer.resume();
        }
    }

    @Override
    public long getCurrentPosition() {
        AdPlayer adPlayer = getCurrentAdPlayer();
        if (adPlayer != null) {
            return adPlayer.getCurrentPosition();
        }
        // -1 when no player is selected, the same value ExoAdPlayer returns once released.
        return -1;
    }

    @Override
    public float getPlayerHeight() {
        // Size of the manager view itself, not of the selected player.
        return getHeight();
    }

    @Override
    public float getPlayerWidth() {
        return getWidth();
    }

    @Override
    public long getTotalTime() {
        AdPlayer adPlayer = getCurrentAdPlayer();
        if (adPlayer != null) {
            return adPlayer.getTotalTime();
        }
        return -1;
    }

    @Override
    public boolean isPlaying() {
        AdPlayer adPlayer = getCurrentAdPlayer();
        if (adPlayer != null) {
            return adPlayer.isPlaying();
        }
        return false;
    }

    @Override
    public void pause() {
        AdPlayer adPlayer = getCurrentAdPlayer();
        if (adPlayer != null) {
            adPlayer.pause();
        }
    }

    @Override
    public void setMuted(boolean muted) {
        AdPlayer adPlayer = getCurrentAdPlayer();
        if (adPlayer != null) {
            adPlayer.setMuted(muted);
        }
    }

    @Override
    public void setVolumeLevel(float volumeLevel) {
        AdPlayer adPlayer = getCurrentAdPlayer();
        if (adPlayer != null) {
            adPlayer.setVolumeLevel(volumeLevel);
        }
    }

    @Override
    public void stop() {
        AdPlayer adPlayer = getCurrentAdPlayer();
        if (adPlayer != null) {
            adPlayer.stop();
        }
    }
}
