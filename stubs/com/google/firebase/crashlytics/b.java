// Stand-in for Firebase Crashlytics (Firebase is not available here). Written from its caller:
// SplashActivity gets it from the default app and calls b() (send any unsent reports). There is no
// report server here, so nothing is kept and there is nothing to send.
package com.google.firebase.crashlytics;

public final class b {

    /** Sends unsent crash reports; none are ever kept, so there is nothing to send. */
    public void b() {
    }
}
