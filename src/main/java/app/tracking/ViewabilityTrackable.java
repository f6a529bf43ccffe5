/*
 * Trackable that fires after its required milliseconds of uninterrupted exposure at or above a
 * minimum visible ratio.
 */
package app.tracking;

public interface ViewabilityTrackable extends Trackable {

    double getMinRatio();
    long getRequiredMs();
}
