package sdk.ads.player.core;

import com.raltalor.android.R;

/** String ids of the ad player's controls, copied from R once, when the class loads. */
public final class StringResourceIds {
    public static final int skipText = R.string.svs_skip;
    public static final int skipCountdownFormat = R.string.svs_skip_countdown;
    public static final int prerollFormat = R.string.svs_preroll_format;
    public static final int midrollFormat = R.string.svs_midroll_format;
    public static final int postrollFormat = R.string.svs_postroll_format;
}
