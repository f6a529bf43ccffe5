/*
 * Enumerates video play modes, each carrying a fixed integer returned by getMethod; UNDEFINED
 * carries -1, the others 1 to 3.
 */
package com.smartadserver.android.instreamsdk.model.adplayerconfig;

/*** all possible video play modes */
public enum VideoPlayMode {
    UNDEFINED(-1),
    AUTOPLAY_SOUND_ON(1),
    AUTOPLAY_SOUND_OFF(2),
    CLICK_TO_PLAY(3);

    private final int value;

    private VideoPlayMode(int value) {
        this.value = value;
    }

    public int getMethod() {
        return value;
    }
}
