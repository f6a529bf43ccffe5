/*
 * Supplies trackables from a given list, optionally keeping only those a TrackableFilter accepts.
 */
package app.tracking;

import java.util.ArrayList;
import java.util.List;

public class TrackableList implements TrackableProvider {

    private List<Trackable> trackables;

    public TrackableList(List<Trackable> trackables) {
        this(trackables, null);
    }

    public TrackableList(List<Trackable> trackables, TrackableFilter filter) {

        // With a filter the result is a fresh ArrayList; without one the caller's list is kept as
        // is, so later changes to it show through getTrackables.
        if (filter != null) {
            this.trackables = TrackableList.filterTrackables(trackables, filter);
        } else {
            this.trackables = trackables;
        }
    }

    private static ArrayList<Trackable> filterTrackables(List<Trackable> trackables, TrackableFilter trackableFilter) {

        ArrayList<Trackable> results = new ArrayList<>();

        for (Trackable trackable: trackables) {
            if (trackableFilter.accept(trackable)) {
                results.add(trackable);
            }
        }

        return results;
    }

    @Override
    public List<Trackable> getTrackables() {
        return trackables;
    }

    /**
     * Callback for filtering; returning true keeps the trackable.
     */
    public interface TrackableFilter {
        boolean accept(Trackable trackable);
    }
}
