package sas.ad.request;

import android.content.Context;

import com.smartadserver.android.library.exception.SASAdTimeoutException;
import com.smartadserver.android.library.ui.AdLoadingListener;

import org.json.JSONException;

import java.io.IOException;

import app.adcall.AdCallTracker;
import app.adcall.RemoteLogger;
import app.model.AdResponse;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Handles the answer to a display ad call: an empty body is "no ad", a JSON body is the ad. Each
 * outcome is tracked and handed to the callback; an answer after the call's deadline is a timeout. A
 * cancelled call (the loader's timer has reported its timeout then) is left alone.
 */
public class AdResponseHandler implements Callback {
    private final Context context;
    private final AdLoadingListener callback;
    private final long deadline;
    private final AdCallTracker tracker;

    public AdResponseHandler(Context context, AdLoadingListener callback, long deadline, AdCallTracker tracker) {
        this.context = context;
        this.callback = callback;
        this.deadline = deadline;
        this.tracker = tracker;
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        String body;
        try (ResponseBody responseBody = response.body()) {
            body = responseBody != null ? responseBody.string() : "";
        }
        if (call.isCanceled()) {
            return;
        }
        if (System.currentTimeMillis() > deadline) {
            SASAdTimeoutException e = new SASAdTimeoutException("Ad response after the deadline");
            tracker.trackAdCallTimeout(e, null, null);
            callback.adLoadingFailed(e);
            return;
        }
        if (!response.isSuccessful() || body.trim().isEmpty()) {
            tracker.trackAdCallResponse(null, body.length(), RemoteLogger.ChannelType.NOAD);
            callback.adLoadingFailed(new Exception("No ad (HTTP " + response.code() + ")"));
            return;
        }
        AdResponse adResponse;
        try {
            adResponse = AdResponse.fromJson(body, response.code());
        } catch (JSONException e) {
            tracker.trackAdResponseJsonError(e, null, null, null, null);
            callback.adLoadingFailed(e);
            return;
        }
        tracker.trackAdCallResponse(adResponse, body.length(), RemoteLogger.ChannelType.DIRECT);
        callback.adLoadingCompleted(adResponse);
    }

    @Override
    public void onFailure(Call call, IOException e) {
        if (call.isCanceled()) {
            return;
        }
        tracker.trackAdCallError(e, null, null);
        callback.adLoadingFailed(e);
    }
}
