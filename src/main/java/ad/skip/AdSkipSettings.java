package ad.skip;

import com.smartadserver.android.coresdk.util.SdkUtils;
import com.smartadserver.android.instreamsdk.model.adobjects.SVSAdObject;
import com.smartadserver.android.instreamsdk.model.adplayerconfig.SVSAdPlayerConfiguration;

public class AdSkipSettings {
    /**
     * Skippable status of this ad object
     */
    private boolean skippable;

    /**
     * The offset used to enable skipping.
     */
    private long skipOffset;

    /**
     * Resolves whether an ad can be skipped and after what offset.
     */
    public AdSkipSettings(SVSAdObject adObject, SVSAdPlayerConfiguration playerConfiguration) {
        super();
        // When SdkUtils.isTelevisionDevice() is true, the offset is -1 and skippable keeps its default false.
        if (SdkUtils.isTelevisionDevice()) {
            this.skipOffset = -1;
        } else {
            // the publisher options may force their own skip delay on the ad
            if (adObject.isNonSkippable() && playerConfiguration != null && playerConfiguration.getPublisherOptions().isForceSkipDelay()) {
                // Publisher options override only when both adObject.isNonSkippable() and the force flag are
                // true. A negative delay disables skipping.
                boolean isEnabled = playerConfiguration.getPublisherOptions().getSkipDelay() >= 0;
                this.skippable = isEnabled; // -1 disable skipping
                this.skipOffset = playerConfiguration.getPublisherOptions().getSkipDelay();
            } else {
                // otherwise the ad's own skip settings apply
                this.skippable = !adObject.isNonSkippable();
                this.skipOffset = adObject.getSkipOffset();
            }
        }

        // Any negative offset, including one from the ad itself, means not skippable.
        if (this.skipOffset < 0) {
            this.skippable = false;
        }
    }

    public long getSkipOffset() {
        return this.skipOffset;
    }

    public boolean isSkippable() {
        return this.skippable;
    }
}
