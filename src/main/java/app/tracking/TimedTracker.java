/*
 * Extends BaseTracker with time-based firing: at construction it queues the timed trackables with
 * non-negative delays in ascending delay order, and fireDue consumes that queue from the front.
 * Event-based firing goes through fireByName using the event's string form. All public methods are
 * synchronized on the tracker, so the queue and the item list change under one lock.
 */
package app.tracking;

import com.smartadserver.android.coresdk.util.VideoEvent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Map;

public class TimedTracker extends BaseTracker {

    private ArrayList<TimedTrackable> timedItems = new ArrayList<>();

    public TimedTracker(TrackableProvider trackablesProvider, Map<String, String> macros) {
        super(trackablesProvider, macros);
        this.indexTimedItems();
    }

    private synchronized void indexTimedItems() {
        for(Trackable item: this.getItems()) {
            if (item instanceof TimedTrackable) {
                TimedTrackable timedTrackable = (TimedTrackable) item;
                // Negative delays are never queued, so such items can only fire by event name.
                if (timedTrackable.getDelay() >= 0) {
                    timedItems.add(timedTrackable);
                }
            }
        }

        // Collections.sort is stable, so items with equal delays keep the provider's order.
        Collections.sort(this.timedItems, new Comparator<TimedTrackable>() {
            @Override
            public int compare(TimedTrackable itemA, TimedTrackable itemB) {

                //ascending order
                if (itemA.getDelay() < itemB.getDelay()) {
                    return -1;
                } else if (itemA.getDelay() > itemB.getDelay()) {
                    return 1;
                } else {
                    return 0;
                }
            }
        });

    }

    public synchronized void fireDue(long elapsed, Map<String, String> assetUrlMap, Map<String, String> extraMacros) {

        if (this.timedItems.size() <= 0) {
            return;
        }

        // The head always has the smallest delay, so the loop stops at the first item not yet due;
        // e.g. delays 0, 2000 and 5000 with elapsed 2500 fire the first two and leave 5000 queued.
        while (this.timedItems.size() > 0 && elapsed >= timedItems.get(0).getDelay()) {
            this.fire(this.timedItems.get(0), assetUrlMap, extraMacros);
            // Each timed item leaves the queue after firing, so it fires by time at most once even
            // if it is not one-shot.
            this.timedItems.remove(this.timedItems.get(0));
        }
    }

    public synchronized void fireEvent(VideoEvent event, Map<String, String> assetUrlMap, Map<String, String> extraMacros) {
        fireByName(event.toString(), assetUrlMap, extraMacros);
    }
}
