package com.smartadserver.android.instreamsdk.adplayer.exception;

/**
 * Defines an exception related to an ad playback.
 */
public class SVSAdPlaybackException extends Exception {

    /**
     * Default Constructor
     * @param message An explanation message for the exception
     */
    public SVSAdPlaybackException(String message){
        // The message is passed to Exception, so getMessage() returns it unchanged.
        super(message);
    }
}
