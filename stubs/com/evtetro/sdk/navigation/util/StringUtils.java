// Stand-in for the navigation SDK's text helper (the vendor SDK is not available). Written from its
// caller NotificationDismissReceiver.
package com.evtetro.sdk.navigation.util;

public final class StringUtils {

    private StringUtils() {
    }

    /** null, empty or only white space. */
    public static boolean isEmpty(String text) {
        return text == null || text.trim().isEmpty();
    }
}
