package app.ads.sdk.core.common.viewability;

import core.sdk.exposure.Exposure;

/** The exposure of a view at one moment: whether it is visible, and the share of its area on screen. */
public class ViewabilityState implements Exposure {

    private final boolean visible;
    private final double visibleRatio;

    public ViewabilityState(boolean visible, double visibleRatio) {
        this.visible = visible;
        this.visibleRatio = visibleRatio;
    }

    public boolean isVisible() {
        return visible;
    }

    public double getVisibleRatio() {
        return visibleRatio;
    }

    @Override
    public boolean isViewable() {
        return visible;
    }

    @Override
    public double getRatio() {
        return visibleRatio;
    }
}
