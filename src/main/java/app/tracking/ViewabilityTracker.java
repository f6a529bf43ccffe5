/*
 * Fires viewability trackables once they have been exposed at or above their minimum ratio for
 * their required time without interruption. A java.util.Timer calls tick every 250 ms on its own
 * thread; tick reads the current ViewabilitySource, and updateEntries measures the time since the
 * previous update and adds it to each pending entry or resets that entry. An entry that reaches
 * its required time fires its trackable and is removed, so each fires at most once. Ticks do
 * nothing until setExposure supplies a source.
 */
package app.tracking;

import vendor.ads.sdk.core.components.viewability.ViewabilitySource;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

public class ViewabilityTracker extends BaseTracker {

    private static final String TAG = "h";

    /**
     * One entry per ViewabilityTrackable, holding that trackable's accumulated exposure time;
     * completed entries are removed.
     */
    private ArrayList<ViewabilityEntry> entries = new ArrayList<>();

    private Timer timer;
    private ViewabilitySource viewabilitySource;
    private long lastTimeMillis;

    public ViewabilityTracker(TrackableProvider trackablesProvider, Map<String, String> macros) {
        super(trackablesProvider, macros);
        this.initEntries();
    }

    private synchronized void initEntries() {
        for (Trackable item: this.getItems()) {
            if (item instanceof ViewabilityTrackable) {
                ViewabilityTrackable viewabilityItem = (ViewabilityTrackable) item;
                entries.add(new ViewabilityEntry(viewabilityItem));
            }
        }
    }

    private synchronized void updateEntries(boolean isViewable, double ratio) {
        // A non-viewable state counts as ratio 0, which resets any entry whose minimum ratio is
        // above 0.
        if (!isViewable) { ratio = 0;}

        if (entries.size() > 0) {
            // Measured once per update so all entries see the same interval.
            long elapsed = this.measureElapsed();

            ArrayList<ViewabilityEntry> trashBin = new ArrayList<>();

            for (ViewabilityEntry entry: entries) {
                if (checkEntry(entry, ratio, elapsed)) {
                    trashBin.add(entry);
                }
            }

            // Removal waits until after the loop so entries is not changed while it is being
            // iterated.
            entries.removeAll(trashBin);
        }
    }

    private void startTimer() {
        // Guarded so repeated calls never start a second timer.
        if (this.timer == null) {
            this.timer = new Timer();

            this.timer.schedule(new TimerTask() {

                @Override
                public void run() {
                    tick();
                }
            }, 0, 250);
        }

    }

    private void stopTimer() {
        if (this.timer != null) {
            this.timer.cancel();
            this.timer = null;
        }
    }

    private void tick() {

        if (this.viewabilitySource == null) {
            return;
        }

        updateEntries(this.viewabilitySource.isViewable(), this.viewabilitySource.getRatio());
    }

    private boolean checkEntry(ViewabilityEntry entry, double ratio, long elapsed) {

        // The negated comparison also resets on a NaN ratio; a negative elapsed marks the first
        // measurement after lastTimeMillis was set to -1, so exposure restarts from zero. Example:
        // min ratio 0.5, required 1000 ms, ratio 0.6 on every tick: the first tick resets, the
        // next four add 250 ms each, and the fifth tick reaches 1000 and fires.
        if (!(ratio >= entry.getMinRatio()) || elapsed < 0) {
            entry.reset();
        } else {

            entry.addElapsed(elapsed);
            if (entry.isComplete()) {
                com.smartadserver.android.coresdk.util.logging.Logger.getInstance().debug(TAG, "Viewability criteria reached for pixel '"+entry.getEvent()+"' after "+entry.getElapsed()+" ms");
                // Macros come from getParams and getExtraParams, which return new empty maps in
                // this class.
                fire(entry.getTrackable(), this.getParams(entry.getTrackable()), this.getExtraParams(entry.getTrackable()));
                return true;
            }
        }

        return false;
    }

    public void setExposure(ViewabilitySource viewabilitySource) {
        this.viewabilitySource = viewabilitySource;
    }

    public void onShown() {
        this.stopTimer();
    }

    public void onHidden() {
        this.viewabilitySource = null;
        // Setting -1 makes the next measureElapsed return -1, so the next update resets every
        // entry instead of counting the gap.
        this.lastTimeMillis = -1;
        this.startTimer();
    }

    public Map<String, String> getParams(ViewabilityTrackable viewabilityTrackable) {
        return new HashMap<>();
    }

    public Map<String, String> getExtraParams(ViewabilityTrackable viewabilityTrackable) {
        return new HashMap<>();
    }

    protected long measureElapsed() {
        long now = System.currentTimeMillis();
        // Returns -1 when there is no previous timestamp, otherwise the wall-clock milliseconds
        // since the previous call, and always records now for the next call.
        long elapsed = this.lastTimeMillis != -1 ? now - lastTimeMillis : -1;

        lastTimeMillis = now;

        return elapsed;
    }

    public ArrayList<ViewabilityEntry> getEntries() { return this.entries;}


    public class ViewabilityEntry {

        private ViewabilityTrackable trackable;
        private long elapsedMs;
        /**
         * A random id gives each entry its own identity for equals and hashCode, so removeAll
         * drops exactly the completed entries.
         */
        private long id = new Random().nextLong();

        public ViewabilityEntry(ViewabilityTrackable trackable) {
            this.trackable = trackable;
            this.reset();
        }

        public double getMinRatio() {
            return this.trackable.getMinRatio();
        }

        public long getElapsed() {
            return elapsedMs;
        }

        public long getRequiredMs() {
            return this.trackable.getRequiredMs();
        }

        public ViewabilityTrackable getTrackable() {
            return trackable;
        }

        public String getEvent() {return trackable.getEvent();}

        public void addElapsed(long elapsed) {
            this.elapsedMs += elapsed;
        }

        public boolean isComplete() {
            return this.elapsedMs >= this.getRequiredMs();
        }

        public void reset() {
            this.elapsedMs = 0;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof ViewabilityEntry)) return false;

            ViewabilityEntry that = (ViewabilityEntry) o;

            return id == that.id;

        }

        @Override
        public int hashCode() {
            // Folds the 64-bit id into an int the same way Long.hashCode does.
            return (int) (id ^ (id >>> 32));
        }
    }
}
