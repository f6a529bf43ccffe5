package com.smartadserver.android.coresdk.util.logging;

/**
 * Defines a filtering policy for the log messages handled by Logger.
 *
 */
public interface LogFilter {

    /**
     * This method will be called by Logger to decide whether or not
     * a log event should be written to Android's output.
     *
     * @param level The log level of the event being processed by Logger.
     * @return Defines whether or not the event should be logged.
     */
    boolean isLoggable(Logger.LogLevel level);
}
