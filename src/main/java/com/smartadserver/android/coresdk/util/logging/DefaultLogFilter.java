/*
 * Supplies one shared log filter that lets every log level through, used as Logger's default
 * filtering policy.
 */
package com.smartadserver.android.coresdk.util.logging;

/**
 * Default log filter for Logger, accepting every level.
 *
 */
public class DefaultLogFilter implements LogFilter {
    private static DefaultLogFilter instance = null;

    private DefaultLogFilter() {
    }

    /**
     * Creates the instance lazily on the first call; later calls return that same instance.
     */
    static DefaultLogFilter getInstance() {
        if (instance == null) {
            instance = new DefaultLogFilter();
        }
        return instance;
    }

    @Override
    public boolean isLoggable(Logger.LogLevel level) {
        return true;
    }
}
