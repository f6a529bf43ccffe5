/*
 * Source of the trackables that a BaseTracker copies at construction.
 */
package app.tracking;

import java.util.List;

public interface TrackableProvider {

    List<Trackable> getTrackables();
}
