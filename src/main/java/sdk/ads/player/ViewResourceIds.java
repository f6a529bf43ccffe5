/*
 * Gathers Android resource IDs for the ad layout views and for the ad player controls and simple
 * video player layouts, as constants for code that inflates or finds them.
 */
package sdk.ads.player;

import com.raltalor.android.R;

public final class ViewResourceIds {
    public static final int adLayout;
    public static final int videoRegion;
    public static final int adView;
    public static final int adPlayerControlsLayout = R.layout.svs_ad_player_controls;
    public static final int svs_simple_video_player = R.layout.svs_simple_video_player;

    static {
        adLayout = R.id.ad_layout;
        videoRegion = R.id.video_region;
        adView = R.id.adview;
    }
}
