/*
 * Holds the process-wide ad configuration as one lazily created shared instance that extends the
 * core SDK configuration and filters log levels. It also receives remote configuration as the
 * listener of the manager it builds itself. initialize passes that manager to super.configure and
 * then starts the OM SDK adapter with the library version and the SDK key.
 * handleRemoteConfiguration hands any "logger" map to InstreamLogger before the superclass applies
 * the rest. The default ad rules and player configuration are fields exposed by getters, and both
 * take part in equals and hashCode.
 */
package ad.library;

import android.content.Context;
import android.util.Log;

import app.viewability.logging.InstreamErrorReporter;
import app.viewability.logging.InstreamLogger;
import ad.omsdk.bridge.OmSdkAdapter;

import com.smartadserver.android.coresdk.components.remoteconfig.SCSRemoteConfigManager;
import com.smartadserver.android.coresdk.util.ConfigurationException;
import com.smartadserver.android.coresdk.util.SCSConfiguration;
import com.smartadserver.android.coresdk.util.SdkUtils;
import com.smartadserver.android.instreamsdk.adrules.SVSAdRule;
import com.smartadserver.android.instreamsdk.adrules.SVSAdRuleData;
import com.smartadserver.android.instreamsdk.model.adplayerconfig.SVSAdPlayerConfiguration;

import java.util.Arrays;
import java.util.Map;

public class AdConfiguration extends SCSConfiguration implements com.smartadserver.android.coresdk.util.logging.LogFilter,
        SCSRemoteConfigManager.Listener {
    /**
     * Static, so every instance shares it; it is passed to OmSdkAdapter.initialize and returned by
     * getSdkKey.
     */
    private static String sdkKey = "Smartadserver1";
    /**
     * Created on the first getInstance call and returned by every later call.
     */
    private static AdConfiguration instance;

    /**
     * Two default rules, each built from two long bounds and a list of break data: the first pairs
     * a preroll with a postroll, the second holds only a preroll. getAdRules returns this array,
     * and equals compares it element by element.
     */
    private SVSAdRule[] adRules = new SVSAdRule[] {
            new SVSAdRule(0L, -1L, new SVSAdRuleData[] {
                    SVSAdRuleData.createPreroll(1, 2147483647L),
                    SVSAdRuleData.createPostroll(1, 2147483647L)
            }),
            new SVSAdRule(-1L, -1L, new SVSAdRuleData[] {
                    SVSAdRuleData.createPreroll(1, 2147483647L)
            })
    };
    /**
     * Starts as a default SVSAdPlayerConfiguration; getPlayerConfiguration returns this same
     * object rather than a copy.
     */
    private SVSAdPlayerConfiguration playerConfiguration = new SVSAdPlayerConfiguration();

    static {
        // Runs once when the class loads and fills each placeholder token in the template with the
        // matching value from this library's and the core SDK's LibraryInfo.
        Log.d("SVSLibrary", "[SmartAdServer] Smart-Video-SDK VIDEO_VERSION (VIDEO_REVISION) / Smart-Core-SDK CORE_VERSION (CORE_REVISION)"
                .replace("VIDEO_VERSION", LibraryInfo.getInstance().getVersion())
                .replace("VIDEO_REVISION", LibraryInfo.getInstance().getRevision())
                .replace("CORE_VERSION", com.smartadserver.android.coresdk.util.LibraryInfo.getInstance().getVersion())
                .replace("CORE_REVISION", com.smartadserver.android.coresdk.util.LibraryInfo.getInstance().getLibraryHash())
        );
    }

    /**
     * Package-private, so code outside ad.library reaches the configuration only through
     * getInstance.
     */
    AdConfiguration() {

    }

    public static AdConfiguration getInstance() {
        if (instance == null) {
            instance = new AdConfiguration();
        }
        return instance;
    }

    /**
     * Example: with site id 42, the URL ends in "/3030/42". Keep 3030 in step with RequestParams
     * and the value passed to super.applyRemoteConfiguration.
     */
    private SCSRemoteConfigManager createRemoteConfigManager(int siteId) {
        String CONFIG_URL = "https://mobileconfig.sascdn.com/api/config/VERSIONID_PLACEHOLDER/SITEID_PLACEHOLDER";

        String configUrl = CONFIG_URL
                .replace("VERSIONID_PLACEHOLDER", "3030")
                .replace("SITEID_PLACEHOLDER", siteId + "");

        // This object is registered as the manager's listener; the third argument is passed as
        // null.
        return new SCSRemoteConfigManager(this, configUrl, null);
    }

    @Override
    public boolean isLoggable(com.smartadserver.android.coresdk.util.logging.Logger.LogLevel logLevel) {
        // Every level is accepted whenever logging is enabled; otherwise only ERROR passes.
        return isLoggingEnabled() || logLevel == com.smartadserver.android.coresdk.util.logging.Logger.LogLevel.ERROR;
    }

    /**
     * Equality adds two checks to the superclass comparison: an element-wise comparison of the ad
     * rules and a null-tolerant check of the player configuration. The equals methods of SVSAdRule
     * and SVSAdPlayerConfiguration decide those parts.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (!(obj instanceof AdConfiguration))
            return false;
        if (!super.equals(obj))
            return false;
        AdConfiguration other = (AdConfiguration) obj;
        if (!Arrays.equals(adRules, other.adRules))
            return false;
        if (playerConfiguration == null) {
            if (other.playerConfiguration != null)
                return false;
        } else if (!playerConfiguration.equals(other.playerConfiguration))
            return false;
        return true;
    }

    /**
     * Combines the superclass hash, the content hash of the rule array and the player
     * configuration hash, which are the same fields equals compares, so equal objects hash alike.
     */
    @Override
    public int hashCode() {
        return Arrays.hashCode(new Object[]{
                Integer.valueOf(super.hashCode()),
                Integer.valueOf(Arrays.hashCode(adRules)),
                playerConfiguration
        });
    }

    @Override
    public com.smartadserver.android.coresdk.util.identity.UserIdentifier getIdentity() {
        // A new object is built on every call. RequestParams reads its getId() and isLimitAdTracking() for "uid" and
        // "tracking".
        return new com.smartadserver.android.coresdk.util.identity.UserIdentifier(SdkUtils.getAppContext(), false, getCustomIdentifier());
    }

    /**
     * Adds no behavior beyond the superclass call.
     */
    @Override
    public void setLoggingEnabled(boolean b) {
        super.setLoggingEnabled(b);
    }

    @Override
    protected void handleRemoteConfiguration(Map<String, Object> map, Map<String, Object> auxData) {
        // The logger section is used only when auxData is non-null and its "logger" value is a
        // Map; any other value under that key is ignored here.
        if (auxData != null && (auxData.containsKey("logger") && auxData.get("logger") instanceof Map)) {
            InstreamLogger.getInstance().configure((Map)auxData.get("logger"));
        }

        // The full map and auxData, including any logger entry, are still passed on, together with
        // a new InstreamErrorReporter and version id 3030.
        super.applyRemoteConfiguration(map, auxData, new InstreamErrorReporter(null), 3030);
    }

    /**
     * If super.configure throws ConfigurationException, the OM SDK adapter is not initialized.
     */
    public void initialize(Context context, int siteId) throws ConfigurationException {
        // Each call builds a new remote config manager for the given site id before configuring
        // the superclass.
        super.configure(context, siteId, createRemoteConfigManager(siteId));
        OmSdkAdapter.getInstance().initialize(context, LibraryInfo.getInstance().getVersion(), sdkKey);
    }

    public String getSdkKey() {
        return sdkKey;
    }

    public SVSAdPlayerConfiguration getPlayerConfiguration() {
        return this.playerConfiguration;
    }

    /**
     * Returns the internal array itself, so writing into it changes the rules this configuration
     * holds and compares in equals.
     */
    public SVSAdRule[] getAdRules() {
        return adRules;
    }
}
