package sdk.ads.player;

/**
 * View IDs copied from R once, when the class loads.
 */
public final class ViewResourceIds {
    public static final int adLayout;
    public static final int videoRegion;
    public static final int adView;

    static {
        adLayout = R.id.ad_layout;
        videoRegion = R.id.video_region;
        adView = R.id.adview;
    }
}
