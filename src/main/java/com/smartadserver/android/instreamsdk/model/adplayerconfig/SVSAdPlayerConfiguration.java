package com.smartadserver.android.instreamsdk.model.adplayerconfig;

/** The configuration of an ad manager's ad player: publisher, RTB and display options. */
public class SVSAdPlayerConfiguration {

    private final SVSAdPlayerConfigurationPublisherOptions publisherOptions = new SVSAdPlayerConfigurationPublisherOptions();
    private final SVSAdPlayerConfigurationRTBOptions rtbOptions = new SVSAdPlayerConfigurationRTBOptions();
    private final SVSAdPlayerConfigurationDisplayOptions displayOptions = new SVSAdPlayerConfigurationDisplayOptions();

    /** The publisher options. */
    public SVSAdPlayerConfigurationPublisherOptions getPublisherOptions() {
        return publisherOptions;
    }

    /** The RTB options. */
    public SVSAdPlayerConfigurationRTBOptions getRTBOptions() {
        return rtbOptions;
    }

    public SVSAdPlayerConfigurationDisplayOptions getDisplayOptions() {
        return displayOptions;
    }
}
