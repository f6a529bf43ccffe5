package sas.ad.request;

import android.content.Context;
import android.util.Pair;

import com.smartadserver.android.coresdk.util.SdkUtils;
import com.smartadserver.android.library.exception.SASAdTimeoutException;
import com.smartadserver.android.library.ui.AdLoadingListener;

import sas.ad.params.AdParams;
import app.adcall.AdCallTracker;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import java.io.IOException;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Loads one ad at a time, with the active call guarded by this object's lock.
 */
public class AdRequestLoader {

    /*************************/
    /** PRIVATE ATTRIBUTES **/
    /***********************/

    /**
     * Debug Log tag
     */
    private static final String LOG_TAG = "c";

    /**
     * The HTTP client used to make requests on server.
     */
    private OkHttpClient client;

    /**
     * The Timer used to cancel requests when they are too slow
     */
    private Timer timer = new Timer();

    /**
     * The Builder of Requests.
     */
    private RequestBuilder requestBuilder;

    /**
     * The context used
     */
    private Context context;

    /**
     * The currently active call
     */
    private Call activeCall;

    /**
     * Ad Call Tracker
     */
    private AdCallTracker tracker = new AdCallTracker();

    /************************/
    /** PUBLIC CONSTRUCTOR */
    /**********************/

    /**
     * Public constructor
     *
     * @param context A Context.
     */
    public AdRequestLoader(Context context) {
        this.context = context;
        this.requestBuilder = new RequestBuilder(context);
    }

    /*****************/
    /** CANCEL CALL */
    /***************/

    /**
     * Cancels a call managed by this class, if it exists
     */
    public synchronized void cancelCall() {
        // Clearing the field makes repeated cancels a no-op. It also makes a pending timeout task
        // find no matching call and drop itself.
        if (activeCall != null) {
            activeCall.cancel();
            activeCall = null;
        }
    }

    /*************/
    /** GETTERS */
    /***********/

    /**
     * Method to retrieve the timeout provided by the request builder.
     *
     * @return The timeout as a long.
     */
    public long getTimeout() {
        return requestBuilder.getTimeout();
    }

    /**************/
    /** LOAD AD  */
    /************/

    /**
     * Perform the request to load an Ad.
     *
     * @param adSlot   The ad slot parameters for the Ad.
     * @param callback The callback to inform you that the Ad is loaded or not.
     */
    public synchronized void loadAd(final AdParams adSlot, final AdLoadingListener callback) {
        // The pair's second value is only passed on to the call tracker.
        Pair<Request, String> pairRequestUrl = requestBuilder.buildRequest(adSlot);
        final Request request = pairRequestUrl.first;

        // log the request
        com.smartadserver.android.library.util.SASLog.getSharedInstance().logDebug("Will load ad from URL: " + request.url());

        // get a reference to the HTTP client
        OkHttpClient localClient = client;
        if (localClient == null) {
            localClient = SdkUtils.getHttpClient();
        }

        // initiate call tracker
        tracker.startAdCall(adSlot.getPlacement(), adSlot.getFormat(), "" + request.url(), pairRequestUrl.second);

        // start the ad call
        activeCall = localClient.newCall(request);
        // The listener's deadline and the timer's delay both come from the same a.w().v() setting.
        AdResponseHandler callListener = new AdResponseHandler(context, callback, System.currentTimeMillis() + com.smartadserver.android.library.util.SASBaseConfiguration.getSharedInstance().getAdCallTimeout(), tracker) {
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Clearing activeCall under the loader lock after completion means a timeout task
                // that fires later no longer matches this call.
                synchronized (AdRequestLoader.this) {
                    super.onResponse(call, response);
                    if (activeCall == call) {
                        activeCall = null;
                    }
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                // Failures clear activeCall the same way, so a late timer does not cancel the call
                // or report a timeout.
                synchronized (AdRequestLoader.this) {
                    super.onFailure(call, e);
                    if (activeCall == call) {
                        activeCall = null;
                    }
                }
            }
        };

        //listen to the call.
        activeCall.enqueue(callListener);

        // create the Timer whose responsibility is to cancel the call.
        final long timeoutMs = com.smartadserver.android.library.util.SASBaseConfiguration.getSharedInstance().getAdCallTimeout();
        // Captured so the timer can tell whether a later loadAd has replaced the active call.
        final Call call = activeCall;
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                synchronized (AdRequestLoader.this) {
                    // The identity check stops an old timer from cancelling a newer request.
                    if (call == activeCall && !activeCall.isCanceled()) {
                        com.smartadserver.android.library.util.SASLog.getSharedInstance().logDebug(LOG_TAG, "Cancelling ad call");
                        activeCall.cancel();


                        // The timeout is reported to both the callback and the tracker only on
                        // this path.
                        SASAdTimeoutException e = new SASAdTimeoutException("Ad request timeout (" + timeoutMs + " ms)");
                        callback.adLoadingFailed(e);
                        tracker.trackAdCallTimeout(e, adSlot.getPlacement(), adSlot.getFormat());
                    } else {
                        com.smartadserver.android.library.util.SASLog.getSharedInstance().logDebug(LOG_TAG, "Cancel timer dropped");
                    }
                }

            }
        }, timeoutMs);
    }

}
