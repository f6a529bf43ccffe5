package com.smartadserver.android.coresdk.util.logging;

import android.util.Log;

import com.smartadserver.android.coresdk.util.LibraryInfo;

/**
 * Logger, simple logging API singleton allowing filtering
 *
 */
public class Logger {

    public enum LogLevel {
        DEBUG,
        INFO,
        WARNING,
        ERROR
    }

    /*
     * Singleton instance of the logger
     */
    private static Logger instance = null;
    private String tag;
    private LogFilter filter;
    private boolean debugEnabled;

    /**
     * The constructor should only be called by getInstance
     * or by subclasses.
     */
    protected Logger(String tag, LogFilter filter, boolean debugEnabled) {
        this.tag = tag;
        this.filter = filter;
        this.debugEnabled = debugEnabled;
    }

    /**
     * Get logger instance
     *
     * @return library logger instance
     */
    public static Logger getInstance() {
        if (null == instance) {
            instance = new Logger(LibraryInfo.getInstance().getLibraryName(), DefaultLogFilter.getInstance(), LibraryInfo.getInstance().isDebugEnabled());
        }

        return instance;
    }

    /**
     * All publicly accessible logging methods in this class delegate to this
     * private log() method
     *
     * @param message the message to log
     * @param level   LogLevel
     */
    private void log(String message, LogLevel level) {
        if (level == LogLevel.DEBUG && debugEnabled) {
            Log.d(tag, message);
        } else if (filter.isLoggable(level)) {
            switch (level) {
                case INFO:
                    Log.i(tag, message);
                    break;
                case WARNING:
                    Log.w(tag, message);
                    break;
                case ERROR:
                    Log.e(tag, message);
                    break;
            }
        }
    }

    public void debug(String className, String message) {
        log("" + className + "" + message, LogLevel.DEBUG);
    }

    public void error(String message) {
        log(message, LogLevel.ERROR);
    }

    public void info(String message) {
        log(message, LogLevel.INFO);
    }

    public void warning(String message) {
        log(message, LogLevel.WARNING);
    }
}
