// Stand-in for Firebase Remote Config settings and their builder `a` (Firebase is not available
// here). Written from its caller: TrackingService builds them with new k.a().c(seconds).b().
package com.google.firebase.remoteconfig;

public final class k {

    private k() {
    }

    public static final class a {

        /** The shortest time between two fetches, in seconds (there is no server to fetch from here). */
        public a c(long seconds) {
            if (seconds < 0) {
                throw new IllegalArgumentException("Minimum interval between fetches has to be a non-negative number. "
                        + seconds + " is an invalid argument");
            }
            return this;
        }

        public k b() {
            return new k();
        }
    }
}
