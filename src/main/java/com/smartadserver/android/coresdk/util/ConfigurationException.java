package com.smartadserver.android.coresdk.util;

/** A configuration call with invalid values (e.g. a site id that is not positive). */
public class ConfigurationException extends Exception {

    public ConfigurationException(String message) {
        super(message);
    }
}
