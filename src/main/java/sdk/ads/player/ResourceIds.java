/*
 * Holds Android resource IDs for the overlay ad layout and the progress tint color.
 */
package sdk.ads.player;

import com.raltalor.android.R;

public final class ResourceIds {
    public static final int adviewOverlay;
    public static final int resourceId = R.color.svs_progress_tint;

    static {
        adviewOverlay = R.layout.adview_overlay;
    }
}
