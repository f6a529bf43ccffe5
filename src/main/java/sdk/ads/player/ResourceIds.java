package sdk.ads.player;

/**
 * Layout resource ID copied from R once, when the class loads.
 */
public final class ResourceIds {
    public static final int adviewOverlay;

    static {
        adviewOverlay = R.layout.adview_overlay;
    }
}
