/*
 * Holds two compile-time int constants named as primary and secondary icon ids.
 */
package app.ids;

public final class ResourceIds {
    public final static int ICON_PRIMARY = 2131231121;
    public final static int ICON_SECONDARY = 2131231122;
}
