/*
 * Adds a delay to a trackable so TimedTracker can fire it once the elapsed time passed to fireDue
 * reaches that value.
 */
package app.tracking;

public interface TimedTrackable extends Trackable {

    long getDelay();
}
