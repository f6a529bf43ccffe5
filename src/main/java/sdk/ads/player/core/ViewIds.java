package sdk.ads.player.core;

import com.raltalor.android.R;

/** View ids of the ad player's controls, copied from R once, when the class loads. */
public final class ViewIds {
    public static final int skipButtonId = R.id.svs_skip_button;
    public static final int adLabelId = R.id.svs_ad_label;
    public static final int fullscreenButtonId = R.id.svs_fullscreen_button;
    public static final int exitFullscreenButtonId = R.id.svs_exit_fullscreen_button;
    public static final int adContainerId = R.id.svs_ad_container;
    public static final int videoId = R.id.adview;
    public static final int skipAvailableId = R.id.svs_skip_button;
    public static final int skipCountdownId = R.id.svs_skip_button;
}
