package app.ads.sdk.core.pixel;

import android.content.Context;

import sdk.core.network.http.util.UrlCaller;

/** Fires the pixels (impression, click, noad...) of the ad manager (through {@link UrlCaller}). */
public class PixelTracker extends UrlCaller {

    private static PixelTracker instance;

    public static synchronized PixelTracker getInstance(Context context) {
        if (instance == null) {
            UrlCaller.init(context);
            instance = new PixelTracker();
        }
        return instance;
    }

    public void fire(String url, boolean retry) {
        callUrl(url, retry);
    }
}
