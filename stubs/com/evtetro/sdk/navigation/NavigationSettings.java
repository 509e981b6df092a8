// Stand-in for the navigation SDK's settings (the vendor SDK is not available). Written from its
// callers JunctionRefresher and TrafficSegmentRefresher: getSettings().<name>.get().
package com.evtetro.sdk.navigation;

public final class NavigationSettings {

    /** One stored setting. */
    public static final class Setting<T> {
        private volatile T value;

        Setting(T value) {
            this.value = value;
        }

        public T get() {
            return value;
        }

        public void set(T value) {
            this.value = value;
        }
    }

    public final Setting<Boolean> junctionViewEnabled = new Setting<>(Boolean.TRUE);
    /** The route options of the current directions request as JSON (RouteOptions.fromJson). */
    public final Setting<String> routeOptionsJson = new Setting<>(null);
    public final Setting<Boolean> trafficRefreshEnabled = new Setting<>(Boolean.TRUE);
}
