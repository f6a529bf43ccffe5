package sdk.core.network.http.util;

import okhttp3.ConnectionPool;

/** The connection pool shared by the SDK's HTTP clients. */
public class HttpResources {

    private static final ConnectionPool sharedPool = new ConnectionPool();

    public static ConnectionPool getSharedComponent() {
        return sharedPool;
    }
}
