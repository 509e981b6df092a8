/*
 * Returns its argument unchanged, or throws NullPointerException with the given message when the
 * argument is null.
 */
package com.galvivio.sdk.tracking.core.utils;

import androidx.annotation.Keep;

@Keep
public class Utils {

    public static <T> T checkNotNull(T reference, String message) {
        if (reference == null) {
            throw new NullPointerException(message);
        }
        return reference;
    }
}
