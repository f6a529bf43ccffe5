/*
 * Describes one tracking pixel: its URL, the event name it answers to, and whether it is removed
 * after firing once.
 */
package app.tracking;

public interface Trackable {
    String getUrl();
    boolean isOneShot();
    String getEvent();
}
