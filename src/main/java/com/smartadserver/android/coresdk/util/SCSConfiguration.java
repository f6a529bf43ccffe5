package com.smartadserver.android.coresdk.util;

import android.content.Context;
import android.location.Location;

import com.smartadserver.android.coresdk.components.remoteconfig.SCSRemoteConfigManager;
import com.smartadserver.android.coresdk.util.identity.UserIdentifier;
import com.smartadserver.android.coresdk.util.location.LocationSource;

import core.sdk.log.ConfigurationListener;

import java.util.HashMap;
import java.util.Map;


/**
 * The configuration of an SDK built on the core SDK: site id, logging, the identity of the user and the
 * ad call settings that the remote configuration gives (ad call base URL, base and default parameters,
 * network id).
 * <p>
 * The hosts of the SDK's remote URLs (configuration, ad calls, log intake) can be replaced by the system
 * property {@value #BASE_URL_SETTING} (scheme, host and port, e.g. {@code http://127.0.0.1:8080}).
 */
public class SCSConfiguration implements LocationSource, SCSRemoteConfigManager.Listener {

    public static final String BASE_URL_SETTING = "raltalor.ads.baseUrl";

    private Context context;
    private int siteId = -1;
    private boolean configured = false;
    private boolean loggingEnabled = false;
    private boolean locationAllowed = false;
    private String customIdentifier = null;
    private String baseUrl = null;
    private Map<String, Object> baseParams = new HashMap<>();
    private Map<String, String> defaultParameters = new HashMap<>();
    private int networkId = 0;
    private SCSRemoteConfigManager remoteConfigManager;

    /**
     * @return the URL with its scheme, host and port replaced by the {@value #BASE_URL_SETTING} setting
     * when that is set, else the URL itself.
     */
    public static String applyBaseUrlSetting(String url) {
        String base = System.getProperty(BASE_URL_SETTING);
        if (url == null || base == null || base.isEmpty()) {
            return url;
        }
        int hostStart = url.indexOf("://");
        if (hostStart < 0) {
            return url;
        }
        int pathStart = url.indexOf('/', hostStart + 3);
        String path = pathStart < 0 ? "" : url.substring(pathStart);
        return (base.endsWith("/") ? base.substring(0, base.length() - 1) : base) + path;
    }

    /** Configures the SDK for a site and fetches its remote configuration. */
    protected void configure(Context context, int siteId, SCSRemoteConfigManager remoteConfigManager) throws ConfigurationException {
        if (siteId <= 0) {
            throw new ConfigurationException("Invalid site id: " + siteId);
        }
        this.context = context.getApplicationContext();
        this.siteId = siteId;
        SdkUtils.init(this.context);
        this.remoteConfigManager = remoteConfigManager;
        remoteConfigManager.fetch();
    }

    @Override
    public void onConfigurationFetched(Map<String, Object> config, Map<String, Object> auxData) {
        handleRemoteConfiguration(config, auxData);
    }

    @Override
    public void onConfigurationFailed(Exception e) {
    }

    /** Applies a fetched configuration. */
    protected void handleRemoteConfiguration(Map<String, Object> config, Map<String, Object> auxData) {
        applyRemoteConfiguration(config, auxData, null, 0);
    }

    /**
     * Applies a fetched configuration: "adCallBaseURL", "baseParams", "defaultParams", "networkId".
     * A configuration without ad call base URL is reported to the listener and leaves the SDK unconfigured.
     */
    @SuppressWarnings("unchecked")
    protected synchronized void applyRemoteConfiguration(Map<String, Object> config, Map<String, Object> auxData, ConfigurationListener listener, int sdkVersionId) {
        Object url = config != null ? config.get("adCallBaseURL") : null;
        if (!(url instanceof String) || ((String) url).isEmpty()) {
            if (listener != null) {
                listener.onRemoteConfigurationError(new ConfigurationListener.AdditionalParams(config));
            }
            return;
        }
        baseUrl = (String) url;
        Object params = config.get("baseParams");
        baseParams = params instanceof Map ? new HashMap<>((Map<String, Object>) params) : new HashMap<String, Object>();
        defaultParameters = new HashMap<>();
        Object defaults = config.get("defaultParams");
        if (defaults instanceof Map) {
            for (Map.Entry<String, Object> entry : ((Map<String, Object>) defaults).entrySet()) {
                defaultParameters.put(entry.getKey(), String.valueOf(entry.getValue()));
            }
        }
        Object network = config.get("networkId");
        networkId = network instanceof Number ? ((Number) network).intValue() : 0;
        configured = true;
    }

    public synchronized boolean isConfigured() {
        return configured;
    }

    /** Fetches the remote configuration again. */
    public void refreshConfiguration() {
        if (remoteConfigManager != null) {
            remoteConfigManager.fetch();
        }
    }

    public int getSiteId() {
        return siteId;
    }

    /** The ad call base URL of the remote configuration (through the base URL setting). */
    public synchronized String getBaseUrl() {
        return applyBaseUrlSetting(baseUrl);
    }

    public synchronized Map<String, Object> getBaseParams() {
        return baseParams;
    }

    public synchronized Map<String, String> getDefaultParameters() {
        return defaultParameters;
    }

    /** The network id of the remote configuration. */
    public synchronized int getSessionId() {
        return networkId;
    }

    /** Whether logging is enabled. */
    public boolean isLoggingEnabled() {
        return loggingEnabled;
    }

    /** Enables or disables logging. */
    public void setLoggingEnabled(boolean enabled) {
        loggingEnabled = enabled;
    }

    /** The custom user identifier, or null to use the device's. */
    public String getCustomIdentifier() {
        return customIdentifier;
    }

    /** The identity of the user (id, tracking limit, consent strings). */
    public UserIdentifier getIdentity() {
        return new UserIdentifier(context, false, getCustomIdentifier());
    }

    @Override
    public Location getLastKnownLocation() {
        return null;
    }

    @Override
    public boolean isLocationAllowed() {
        return locationAllowed;
    }
}
