package com.smartadserver.android.coresdk.vast;

/** A VAST document (or a wrapped one) that can't be read. */
public class SCSVastParsingException extends Exception {

    private final VastErrorCode errorCode;

    public SCSVastParsingException(String message, VastErrorCode errorCode) {
        super(message);
        this.errorCode = errorCode;
    }

    public VastErrorCode getErrorCode() {
        return errorCode;
    }
}
