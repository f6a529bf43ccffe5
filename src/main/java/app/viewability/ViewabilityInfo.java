/*
 * Combines a stored Trackable with its own minimum ratio and required visible time to form one
 * viewability rule. The event, URL and one-shot flag are read from the source on every call. The
 * ratio and milliseconds stay fixed from construction.
 */
package app.viewability;

import app.tracking.Trackable;
import app.tracking.ViewabilityTrackable;

public class ViewabilityInfo implements ViewabilityTrackable {
    private Trackable source;
    
    private double ratio;
    private long timeMillis;

    public ViewabilityInfo(Trackable source, long timeMillis, double ratio) {
        this.source = source;
        this.timeMillis = timeMillis;
        this.ratio = ratio;
    }

    @Override
    public double getMinRatio() {
        return ratio;
    }

    // dai dati salvati
    @Override
    public String getEvent() {
        return source.getEvent();
    }

    @Override
    public String getUrl() {
        return source.getUrl();
    }

    @Override
    public boolean isOneShot() {
        return source.isOneShot();
    }

    @Override
    public long getRequiredMs() {
        return timeMillis;
    }
}
