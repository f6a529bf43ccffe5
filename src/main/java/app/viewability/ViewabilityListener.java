/*
 * Receives exposure changes, playback time ticks and video events that drive viewability tracking.
 */
package app.viewability;

import core.sdk.exposure.Exposure;
import com.smartadserver.android.coresdk.util.VideoEvent;

public interface ViewabilityListener {
    void setExposure(Exposure exposure);
    void onTimeElapsed(long currentTime);
    void onEvent(VideoEvent event);
}
