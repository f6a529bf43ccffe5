package vendor.ads.sdk.core.network;

import sdk.core.network.http.util.UrlCaller;

/** Sends the tracking URLs of the trackers (through {@link UrlCaller}). */
public class UrlSender extends UrlCaller {

    public static UrlSender create(Object listener) {
        return new UrlSender();
    }

    public void send(String url, boolean retry) {
        callUrl(url, retry);
    }
}
