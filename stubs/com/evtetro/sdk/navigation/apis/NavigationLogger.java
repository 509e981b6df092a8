// Stand-in for the navigation SDK's logger (the vendor SDK is not available). Written from its callers
// (VoiceInitTask, JunctionRefresher, RouteResponseCallback, NotificationDismissReceiver): logs to Timber.
package com.evtetro.sdk.navigation.apis;

import timber.log.Timber;

public final class NavigationLogger {

    private NavigationLogger() {
    }

    public static void d(Throwable t) {
        Timber.d(t);
    }

    public static void e(Throwable t) {
        Timber.e(t);
    }
}
