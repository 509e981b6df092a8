package com.galvivio.sdk.tracking.core.utils;

import timber.log.a;

@SuppressWarnings({"WeakerAccess", "unused"})
public final class LogsUtils {

    private static final boolean LOG_ENABLE = true;
    private static final String TAG = LogsUtils.class.getName();

    public static void d(String message) {
        if (LOG_ENABLE) {
            a.a(message);
        }
    }

    public static void e(String message) {
        if (LOG_ENABLE) {
            a.a(message);
            System.out.println(TAG + message);
        }
    }

    public static void i(String message) {
        if (LOG_ENABLE) {
            a.a(message);
        }
    }

    public static void d(String format, Object... args) {
        if (LOG_ENABLE) {
            a.c(format, args);
        }
    }

    public static void i(String format, Object... args) {
        if (LOG_ENABLE) {
            a.c(format, args);
        }
    }

    public static void e(Throwable t) {
        if (LOG_ENABLE) {
            a.d(t);
        }
    }

    public static void v(String message) {
        if (LOG_ENABLE) {
            a.g(message);
        }
    }

    public static void w(String message) {
        if (LOG_ENABLE) {
            a.h(message);
        }
    }
}
