package com.smartadserver.android.instreamsdk.model.adplayerconfig;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.Arrays;

/**
 * These are VPAID playback options: UI toggles, click handling and timeouts in milliseconds, with
 * defaults set by the public constructor.
 */
public class SVSAdPlayerConfigurationVPAIDOptions implements Parcelable, Serializable {
    /**
     * tells whether the controls must be displayed or not
     */
    private boolean showControls;

    /**
     * tells whether the progress UI must be displayed or not
     */
    private boolean showProgress;

    /**
     * tells whether the click events are to be handled by the SDK or directly in the VPAID creative
     */
    private boolean handleClicks;

    /**
     * max timeout in ms for VPAID loading
     */
    private int loadTimeout;

    /**
     * max timeout in ms for VPAID startAd
     */
    private int startTimeout;

    /**
     * max timeout in ms for VPAID stopAd
     */
    private int stopTimeout;

    /**
     * max time in ms for a VPAID creative
     */
    private int adTimeout;


    private void resetDefaults() {
        // default values
        showControls = true;
        showProgress = true;
        handleClicks = true;
        // Loading, starting and stopping each default to a 3000 ms (3 s) limit. The whole creative
        // defaults to 5000 ms.
        loadTimeout = 3000;
        startTimeout = 3000;
        stopTimeout = 3000;
        adTimeout = 5000;
    }

    // ------------------------------------
    //  region [Object]
    // ------------------------------------

    @Override
    public boolean equals(Object obj) {
        boolean p = (obj == this);
        if (!p && obj instanceof SVSAdPlayerConfigurationVPAIDOptions) {
            SVSAdPlayerConfigurationVPAIDOptions other = (SVSAdPlayerConfigurationVPAIDOptions) obj;
            // This comparison covers showControls, showProgress, handleClicks, loadTimeout,
            // startTimeout, stopTimeout and adTimeout. hashCode below uses the same set of fields.
            return (showControls == other.showControls &&
                    showProgress == other.showProgress &&
                    handleClicks == other.handleClicks &&
                    loadTimeout == other.loadTimeout &&
                    startTimeout == other.startTimeout &&
                    stopTimeout == other.stopTimeout &&
                    adTimeout == other.adTimeout);
        }
        return p;
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(
                new Object[]{
                        showControls,
                        showProgress,
                        handleClicks,
                        loadTimeout,
                        startTimeout,
                        stopTimeout,
                        adTimeout
                });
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
        // Each boolean is stored as one byte (1 or 0) and read back as true when the byte is
        // non-zero. The byte count and order must match the Parcel constructor.
        out.writeByte((byte) (showControls ? 1 : 0));
        out.writeByte((byte) (showProgress ? 1 : 0));
        out.writeByte((byte) (handleClicks ? 1 : 0));
        // The four timeouts follow the booleans in a fixed order: load, start, stop, ad.
        out.writeInt(loadTimeout);
        out.writeInt(startTimeout);
        out.writeInt(stopTimeout);
        out.writeInt(adTimeout);
    }

    private SVSAdPlayerConfigurationVPAIDOptions(Parcel in) {
        showControls = in.readByte() != 0;
        showProgress = in.readByte() != 0;
        handleClicks = in.readByte() != 0;
        loadTimeout = in.readInt();
        startTimeout = in.readInt();
        stopTimeout = in.readInt();
        adTimeout = in.readInt();
    }

    public static final Parcelable.Creator<SVSAdPlayerConfigurationVPAIDOptions> CREATOR = new Parcelable.Creator<SVSAdPlayerConfigurationVPAIDOptions>() {
        @Override
        public SVSAdPlayerConfigurationVPAIDOptions createFromParcel(Parcel in) {
            return new SVSAdPlayerConfigurationVPAIDOptions(in);
        }

        @Override
        public SVSAdPlayerConfigurationVPAIDOptions[] newArray(int size) {
            return new SVSAdPlayerConfigurationVPAIDOptions[size];
        }
    };

    // endregion

    /**
     * SVSAdPlayerConfigurationVPAIDOptions constructor.
     * Sets all properties to default values.
     */
    public SVSAdPlayerConfigurationVPAIDOptions() {
        resetDefaults();
    }
}
