package app.ads.sdk.core.common.viewability;

/** Told the exposure of the watched view while the viewability manager runs. */
public interface ViewabilityManagerListener {
    void onViewabilityUpdate(ViewabilityState state);
}
