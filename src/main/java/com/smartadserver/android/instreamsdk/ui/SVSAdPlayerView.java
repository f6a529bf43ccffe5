package com.smartadserver.android.instreamsdk.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.smartadserver.android.coresdk.util.SdkUtils;
import com.smartadserver.android.instreamsdk.adplayer.SVSAdPlayerManager;
import com.smartadserver.android.instreamsdk.model.adplayerconfig.SVSAdPlayerConfiguration;

import sdk.ads.player.ResourceIds;
import sdk.ads.player.ViewResourceIds;

/**
 * The ad player view that an ad manager lays over the content player: the ad player (R.layout.adview_overlay,
 * view "adview"), its controls and a progress bar shown while an ad loads.
 */
public class SVSAdPlayerView extends FrameLayout {

    private final SVSAdPlayerManager adPlayer;
    private final SVSAdPlayerControls adPlayerControls;
    private final View progressBar;

    public SVSAdPlayerView(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(ResourceIds.adviewOverlay, this, true);
        View adLayout = findViewById(ViewResourceIds.adLayout);
        adPlayer = adLayout.findViewById(ViewResourceIds.adView);
        adPlayerControls = adLayout.findViewById(com.raltalor.android.R.id.svs_ad_player_controls);
        progressBar = adLayout.findViewById(com.raltalor.android.R.id.svs_progress_bar);
    }

    public SVSAdPlayerManager getAdPlayer() {
        return adPlayer;
    }

    public SVSAdPlayerControls getAdPlayerControls() {
        return adPlayerControls;
    }

    public View getProgressBar() {
        return progressBar;
    }

    public void setAdPlayerConfiguration(SVSAdPlayerConfiguration configuration) {
        adPlayerControls.setAdPlayerConfiguration(configuration);
    }

    /** Shows or hides the progress bar, on the main thread. */
    public void setProgressBarVisibility(final boolean visible) {
        SdkUtils.getMainHandler().post(new Runnable() {
            @Override
            public void run() {
                progressBar.setVisibility(visible ? View.VISIBLE : View.GONE);
            }
        });
    }
}
