/*
 * Feeds viewability callbacks into the TimedTracker base. Each time tick calls fireDue and each
 * video event calls fireEvent, and both pass two parameter maps built fresh on that call. The maps
 * carry whatever exposure and ad break position were last set, so setExposure and
 * setAdBreakPosition must run before the ticks or events they should affect.
 */
package app.viewability;

import core.sdk.exposure.Exposure;
import app.tracking.TimedTracker;
import app.tracking.TrackableProvider;
import com.smartadserver.android.coresdk.util.VideoEvent;

import java.util.HashMap;
import java.util.Map;

public class ViewabilityTracker extends TimedTracker implements ViewabilityListener {
    private int adBreakPosition = 0;
    private Exposure exposure;

    public ViewabilityTracker(TrackableProvider trackableProvider) {
        super(trackableProvider, new HashMap<>());
    }

    private Map<String, String> buildAdBreakPositionParams() {
        Map<String, String> map = new HashMap<>();
        // A position of zero or below adds no ABPOS entry, which leaves the map empty.
        if (adBreakPosition > 0) {
            map.put("ABPOS", String.valueOf(adBreakPosition));
        }
        return map;
    }

    private Map<String, String> buildExposureParams() {
        Map<String, String> map = new HashMap<>();
        if (this.exposure != null) {
            // The ratio is scaled to a truncated percentage, so 0.756 gives 75; no entry is added
            // while exposure is unset.
            map.put("num1={0}&", String.valueOf((int) (exposure.getRatio() * 100)));
        }
        return map;
    }

    // ------------------------------------------------------------- ViewabilityListener
    @Override
    public void setExposure(Exposure exposure) {
        this.exposure = exposure;
    }

    @Override
    public void onTimeElapsed(long currentTimeMs) {
        fireDue(currentTimeMs, buildExposureParams(), buildAdBreakPositionParams());
    }

    @Override
    public void onEvent(VideoEvent event) {
        fireEvent(event, buildExposureParams(), buildAdBreakPositionParams());
    }

    public void setAdBreakPosition(int position) {
        adBreakPosition = position;
    }
}
