package app.ads.sdk.core.common.reporting;

import com.smartadserver.android.coresdk.vast.VastErrorCode;

import core.sdk.log.AdLogListener;

/** Reports a VAST error of an ad break to its log listener (which logs it remotely). */
public class ErrorReporter {

    public static void report(AdLogListener listener, VastErrorCode errorCode, String message, String vastResponse) {
        if (listener == null || errorCode == null) {
            return;
        }
        listener.onVastError(errorCode.name(), message, errorCode.getVastErrorCode(), errorCode.getTechnicalErrorCode(),
                vastResponse, null);
    }
}
