package com.smartadserver.android.coresdk.util;

/** The SDK's HTTP request settings; {@link RetryPolicy} is the retry policy of a request. */
public class RequestSettings {

    /** Retry policy of a request: NONE, the default, never retries. */
    public enum RetryPolicy {
        NONE
    }
}
