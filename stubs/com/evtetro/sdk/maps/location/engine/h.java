// Stand-in for the map SDK's location-engine request, under the minified names its caller uses
// (MapActivity: new h.a(interval).f().d()).
package com.evtetro.sdk.maps.location.engine;

public final class h {

    public static final int PRIORITY_HIGH_ACCURACY = 0;
    public static final int PRIORITY_BALANCED = 1;

    private final long interval;
    private final int priority;

    h(long interval, int priority) {
        this.interval = interval;
        this.priority = priority;
    }

    public long getInterval() {
        return interval;
    }

    public int getPriority() {
        return priority;
    }

    /** Builder. */
    public static final class a {
        private final long interval;
        private int priority = PRIORITY_BALANCED;

        public a(long intervalMs) {
            this.interval = intervalMs;
        }

        /** setPriority(high accuracy): GPS first. */
        public a f() {
            priority = PRIORITY_HIGH_ACCURACY;
            return this;
        }

        /** build. */
        public h d() {
            return new h(interval, priority);
        }
    }
}
