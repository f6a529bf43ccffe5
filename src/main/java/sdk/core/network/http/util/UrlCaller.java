/*
 * Sends GET requests for tracking URLs on the shared SdkUtils HTTP client and discards the
 * answers. callUrl trims the URL and returns silently on null, blank or unparseable input. It
 * enqueues the call, so it returns at once. If a call fails and retry is set, callUrl issues one
 * more call with retry cleared, so each URL is requested at most twice. getInstance lazily builds
 * a single shared instance under the class lock.
 */
package sdk.core.network.http.util;

import android.content.Context;

import com.smartadserver.android.coresdk.util.SdkUtils;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Calls tracking URLs (pixels) with a GET through the SDK's HTTP client, without waiting for the answer.
 * A failed call is tried once more when asked to.
 */
public class UrlCaller {

    private static UrlCaller instance;
    private static Context appContext;

    /**
     * The constructor is protected so subclasses can extend the class, while other callers go
     * through getInstance.
     */
    protected UrlCaller() {
    }

    public static synchronized void init(Context context) {
        appContext = context.getApplicationContext();
    }

    public static synchronized UrlCaller getInstance() {
        if (instance == null) {
            instance = new UrlCaller();
        }
        return instance;
    }

    public void callUrl(final String url, final boolean retry) {
        if (url == null || url.trim().isEmpty()) {
            return;
        }
        final Request request;
        try {
            request = new Request.Builder().url(url.trim()).build();
        } catch (IllegalArgumentException e) {
            return;
        }
        SdkUtils.getHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (retry) {
                    callUrl(url, false);
                }
            }

            @Override
            public void onResponse(Call call, Response response) {
                // Closing the response releases its connection, and the body is never read.
                response.close();
            }
        });
    }
}
