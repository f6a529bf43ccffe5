package core.network;

import sdk.core.network.http.util.NetworkInfo;

/** The current connection type, for the log entries. */
public class ConnectionInfo {

    public static NetworkInfo.NetworkConnectionType getInstance() {
        return NetworkInfo.getNetworkConnectionType();
    }
}
