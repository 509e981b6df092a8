// Stand-in for Firebase Remote Config settings and their builder `a` (Firebase is not available
// here). Written from its caller: TrackingService builds them with new k.a().c(seconds).b().
package com.google.firebase.remoteconfig;

public final class k {

    private final long minimumFetchIntervalSeconds;

    private k(long minimumFetchIntervalSeconds) {
        this.minimumFetchIntervalSeconds = minimumFetchIntervalSeconds;
    }

    public long getMinimumFetchIntervalInSeconds() {
        return minimumFetchIntervalSeconds;
    }

    public static final class a {

        private long minimumFetchIntervalSeconds = 12 * 60 * 60L;

        /** The shortest time between two fetches, in seconds. */
        public a c(long seconds) {
            if (seconds < 0) {
                throw new IllegalArgumentException("Minimum interval between fetches has to be a non-negative number. "
                        + seconds + " is an invalid argument");
            }
            minimumFetchIntervalSeconds = seconds;
            return this;
        }

        public k b() {
            return new k(minimumFetchIntervalSeconds);
        }
    }
}
