/*
 * Forwards log messages to Timber behind the constant LOG_ENABLE flag, which is true, so every
 * call goes through. The plain and format variants of d and i, and e(String), all log at debug
 * level; only e(Throwable), v and w use Timber's matching levels. e(String) also prints to
 * standard output with the class name as a prefix. Timber drops messages unless a Tree has been
 * planted.
 */
package com.galvivio.sdk.tracking.core.utils;

import timber.log.Timber;

@SuppressWarnings({"WeakerAccess", "unused"})
public final class LogsUtils {

    private static final boolean LOG_ENABLE = true;
    private static final String TAG = LogsUtils.class.getName();

    public static void d(String message) {
        if (LOG_ENABLE) {
            Timber.d(message);
        }
    }

    public static void e(String message) {
        if (LOG_ENABLE) {
            Timber.d(message);
            System.out.println(TAG + message);
        }
    }

    public static void i(String message) {
        if (LOG_ENABLE) {
            Timber.d(message);
        }
    }

    public static void d(String format, Object... args) {
        if (LOG_ENABLE) {
            Timber.d(format, args);
        }
    }

    public static void i(String format, Object... args) {
        if (LOG_ENABLE) {
            Timber.d(format, args);
        }
    }

    public static void e(Throwable t) {
        if (LOG_ENABLE) {
            Timber.e(t);
        }
    }

    public static void v(String message) {
        if (LOG_ENABLE) {
            Timber.v(message);
        }
    }

    public static void w(String message) {
        if (LOG_ENABLE) {
            Timber.w(message);
        }
    }
}
