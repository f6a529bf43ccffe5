package com.smartadserver.android.coresdk.vast;

/** The VAST ads of an ad break were not all fetched within the allowed time. */
public class SCSVastTimeoutException extends Exception {

    public SCSVastTimeoutException(String message) {
        super(message);
    }
}
