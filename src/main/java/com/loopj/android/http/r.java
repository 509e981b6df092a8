package com.loopj.android.http;

final class r {

    public static <T> T b(T t, String paramName) {
        if (t == null) {
            throw new IllegalArgumentException(paramName + " should not be null!");
        }
        return t;
    }

    public static void a(boolean expression, String msg) {
        if (!expression) {
            throw new AssertionError(msg);
        }
    }

}
