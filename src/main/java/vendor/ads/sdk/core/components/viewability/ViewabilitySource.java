package vendor.ads.sdk.core.components.viewability;

/** What a viewability tracker reads: whether the ad is viewable and which share of it is on screen. */
public interface ViewabilitySource {
    boolean isViewable();

    double getRatio();
}
