/*
 * Classifies the device's active network by asking the platform connectivity service through the
 * app context that SdkUtils holds. Both public methods read the network through activeNetwork,
 * which yields null when no app context is set or the service is unavailable.
 * getNetworkConnectionType reports a missing context as unknown and a network that is absent or
 * not connected as none. Wi-Fi and Ethernet both count as Wi-Fi, and every other connected type
 * counts as cellular. getNetworkTechnology answers only on a mobile network whose subtype is
 * known, lowercasing the platform's subtype name.
 */
package sdk.core.network.http.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.telephony.TelephonyManager;

import com.smartadserver.android.coresdk.util.SdkUtils;

/** The device's current network connection, read from the system's connectivity service. */
public class NetworkInfo {

    /**
     * Each constant carries a fixed int code that callers read through getValue, so reordering the
     * constants leaves the codes unchanged.
     */
    public enum NetworkConnectionType {
        NETWORK_CONNECTION_TYPE_UNKNOWN(0),
        NETWORK_CONNECTION_TYPE_NONE(1),
        NETWORK_CONNECTION_TYPE_CELL(2),
        NETWORK_CONNECTION_TYPE_WIFI(3);

        private final int value;

        NetworkConnectionType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    private static android.net.NetworkInfo activeNetwork() {
        Context context = SdkUtils.getAppContext();
        if (context == null) {
            return null;
        }
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return manager == null ? null : manager.getActiveNetworkInfo();
    }

    public static NetworkConnectionType getNetworkConnectionType() {
        // This check comes first so that a missing context reads as unknown, because activeNetwork
        // alone would return null here and fall into the none branch below.
        if (SdkUtils.getAppContext() == null) {
            return NetworkConnectionType.NETWORK_CONNECTION_TYPE_UNKNOWN;
        }
        android.net.NetworkInfo info = activeNetwork();
        if (info == null || !info.isConnected()) {
            return NetworkConnectionType.NETWORK_CONNECTION_TYPE_NONE;
        }
        return info.getType() == ConnectivityManager.TYPE_WIFI || info.getType() == ConnectivityManager.TYPE_ETHERNET
                ? NetworkConnectionType.NETWORK_CONNECTION_TYPE_WIFI : NetworkConnectionType.NETWORK_CONNECTION_TYPE_CELL;
    }

    /** The mobile network's technology ("lte", "hspa"...), or null off a mobile network. */
    public static String getNetworkTechnology() {
        android.net.NetworkInfo info = activeNetwork();
        if (info == null || info.getType() != ConnectivityManager.TYPE_MOBILE) {
            return null;
        }
        String name = info.getSubtypeName();
        // An empty name and an unknown subtype both map to null, so a mobile network that reports
        // the unknown subtype gives null even when it has a name.
        return name == null || name.isEmpty() || info.getSubtype() == TelephonyManager.NETWORK_TYPE_UNKNOWN ? null : name.toLowerCase();
    }
}
