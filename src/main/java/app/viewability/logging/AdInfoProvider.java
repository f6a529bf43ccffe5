/*
 * Supplies the ad context attached to each logged event: placement, player configuration, player
 * type and size, ad object, ad rule, ad tag, channel type and duration. InstreamErrorReporter
 * reads these getters every time it logs, so the values describe the moment of logging.
 */
package app.viewability.logging;

import ad.adbreak.AdBreakType;
import com.smartadserver.android.instreamsdk.adrules.SVSAdRule;
import com.smartadserver.android.instreamsdk.model.adobjects.SVSAdObject;
import com.smartadserver.android.instreamsdk.model.adplacement.SVSAdPlacement;
import com.smartadserver.android.instreamsdk.model.adplayerconfig.SVSAdPlayerConfiguration;

public interface AdInfoProvider {
    public double getDuration();
    public InstreamLogger.ChannelType getChannelType();
    public SVSAdPlacement getPlacement();
    public SVSAdPlayerConfiguration getConfiguration();
    public AdBreakType getPlayerType();
    public float getPlayerHeight();
    public float getPlayerWidth();
    public SVSAdObject getAdObject();
    public SVSAdRule getAdRule();
    public String getAdTag();
}
