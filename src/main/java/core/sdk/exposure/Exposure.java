package core.sdk.exposure;

import vendor.ads.sdk.core.components.viewability.ViewabilitySource;

/** The exposure of an ad view, as the viewability trackers read it. */
public interface Exposure extends ViewabilitySource {
}
