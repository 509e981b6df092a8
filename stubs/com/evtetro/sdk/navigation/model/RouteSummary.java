// Stand-in for the navigation SDK's route progress summary (the vendor SDK is not available). Written
// from its callers (RouteResponseCallback: getRouteIndex(); NavigationCallbacks.onLocationUpdate).
package com.evtetro.sdk.navigation.model;

public final class RouteSummary {

    private final int routeIndex;

    public RouteSummary(int routeIndex) {
        this.routeIndex = routeIndex;
    }

    public int getRouteIndex() { return routeIndex; }
}
