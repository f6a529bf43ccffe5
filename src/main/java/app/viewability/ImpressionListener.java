/*
 * Callback contract for exposure updates, playback time, and shown or hidden state changes.
 */
package app.viewability;

import core.sdk.exposure.Exposure;

public interface ImpressionListener {
    void setExposure(Exposure exposure);
    void onTimeElapsed(long currentTime);
    void onShown();
    void onHidden();
}
