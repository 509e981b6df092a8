// Stand-in for the navigation SDK's route progress summary (the vendor SDK is not available). Written
// from its callers (RouteResponseCallback: getRouteIndex(); NavigationCallbacks.onLocationUpdate).
package com.evtetro.sdk.navigation.model;

public final class RouteSummary {

    private final int routeIndex;
    private final int legIndex;
    private final double distanceRemaining;

    public RouteSummary(int routeIndex, int legIndex, double distanceRemaining) {
        this.routeIndex = routeIndex;
        this.legIndex = legIndex;
        this.distanceRemaining = distanceRemaining;
    }

    public int getRouteIndex() { return routeIndex; }

    public int getLegIndex() { return legIndex; }

    public double getDistanceRemaining() { return distanceRemaining; }
}
