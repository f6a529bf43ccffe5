package com.smartadserver.android.instreamsdk.model.adplayerconfig;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.Arrays;
import java.util.HashMap;

/**
 * This class contains all RTB specific options of a SVSAdPlayer configuration.
 */
public class SVSAdPlayerConfigurationRTBOptions implements Parcelable, Serializable {

    /**
     * minimum ad duration (vdmin)
     */
    private int minDuration;

    /**
     * maximum ad duration (vdmax)
     */
    private int maxDuration;

    /**
     * minimum video bitrate (vbrmin)
     */
    private int minBitrate;

    /**
     * max video bitrate (vbrmax)
     */
    private int maxBitrate;

    /**
     * domain of the current page (pgDomain)
     */
    private String pageDomain;

    /**
     * The video's play mode (vpmt)
     */
    private VideoPlayMode playMode;

    /**
     * Sets all properties to "not set" values.
     */
    private void resetDefaults() {
        // -1 marks an integer option as unset. fillParams skips any field still at -1, so -1 can
        // never be sent as a real value.
        minDuration = -1;
        maxDuration = -1;
        minBitrate = -1;
        maxBitrate = -1;
        // UNDEFINED rather than null keeps playMode non-null, which writeToParcel relies on when
        // it calls toString().
        playMode = VideoPlayMode.UNDEFINED;
        pageDomain = null;
    }

    /**
     * fills the HashMap passed in parameter with the properties set in the current SVSAdPlayerConfigurationRTBOptions
     *
     * @param paramsMap The HashMap to fill the parameters with.
     */
    public void fillParams(HashMap<String, String> paramsMap) {
        // This sends the play mode's getMethod() number, not the enum constant's name (for example
        // "CLICK_TO_PLAY"). Options left at their defaults add no key at all.
        if (playMode != VideoPlayMode.UNDEFINED) paramsMap.put("vpmt", "" + playMode.getMethod());
        if (maxDuration != -1) paramsMap.put("vdmax", "" + maxDuration);
        if (minDuration != -1) paramsMap.put("vdmin", "" + minDuration);
        if (maxBitrate != -1) paramsMap.put("vbrmax", "" + maxBitrate);
        if (minBitrate != -1) paramsMap.put("vbrmin", "" + minBitrate);
        if (pageDomain != null) paramsMap.put("pgDomain", "" + pageDomain);

    }

    // ------------------------------------
    //  region [Object]
    // ------------------------------------

    @Override
    public boolean equals(Object obj) {
        // equals compares every field, and hashCode hashes the same six fields, so equal instances
        // always hash alike.
        boolean p = (obj == this);
        if (!p && obj instanceof SVSAdPlayerConfigurationRTBOptions) {
            SVSAdPlayerConfigurationRTBOptions other = (SVSAdPlayerConfigurationRTBOptions) obj;
            return (minDuration == other.minDuration &&
                    maxDuration == other.maxDuration &&
                    minBitrate == other.minBitrate &&
                    maxBitrate == other.maxBitrate &&
                    playMode == other.playMode &&
                    (pageDomain == null && other.pageDomain == null ||
                            (pageDomain != null && pageDomain.equals(other.pageDomain))));
        }
        return p;
    }

    @Override
    public int hashCode() {
        // The int fields are boxed into the array. Arrays.hashCode then combines them in order
        // with playMode and pageDomain, and it accepts a null pageDomain.
        return Arrays.hashCode(
                new Object[]{
                        minDuration,
                        maxDuration,
                        minBitrate,
                        maxBitrate,
                        playMode,
                        pageDomain
                }
        );
    }

    // endregion

    // ------------------------------------
    //  region [Parcelable]
    // ------------------------------------

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // The write order here must match the read order in the Parcel constructor exactly. If you
        // add, remove or reorder a field, change both places together.
        out.writeInt(minDuration);
        out.writeInt(maxDuration);
        out.writeInt(minBitrate);
        out.writeInt(maxBitrate);
        out.writeString(pageDomain);
        // The name is written as text so valueOf can rebuild the constant. Renaming a constant
        // breaks parcels written by the old name.
        out.writeString(playMode.toString());
    }

    private SVSAdPlayerConfigurationRTBOptions(Parcel in) {
        minDuration = in.readInt();
        maxDuration = in.readInt();
        minBitrate = in.readInt();
        maxBitrate = in.readInt();
        pageDomain = in.readString();
        // valueOf throws if the string is not an exact constant name, so this read depends on the
        // name written in writeToParcel.
        playMode = VideoPlayMode.valueOf(in.readString());
    }

    public static final Parcelable.Creator<SVSAdPlayerConfigurationRTBOptions> CREATOR = new Parcelable.Creator<SVSAdPlayerConfigurationRTBOptions>() {
        @Override
        public SVSAdPlayerConfigurationRTBOptions createFromParcel(Parcel in) {
            return new SVSAdPlayerConfigurationRTBOptions(in);
        }

        @Override
        public SVSAdPlayerConfigurationRTBOptions[] newArray(int size) {
            return new SVSAdPlayerConfigurationRTBOptions[size];
        }
    };

    // endregion

    /**
     * SVSAdPlayerConfigurationRTBOptions constructor.
     * Sets all properties to default values.
     */
    public SVSAdPlayerConfigurationRTBOptions() {
        resetDefaults();
    }
}
