package sas.ad.params;

import app.model.AdRequest;
import app.model.AdType;

/**
 * The parameters of one display ad call: its placement and the ad format asked for.
 */
public class AdParams {
    private final AdRequest placement;
    private final AdType format;

    public AdParams(AdRequest placement, AdType format) {
        this.placement = placement;
        this.format = format;
    }

    public AdRequest getPlacement() {
        return placement;
    }

    public AdType getFormat() {
        return format;
    }
}
