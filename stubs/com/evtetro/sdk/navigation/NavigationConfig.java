// Stand-in for the navigation SDK's run-time configuration (the vendor SDK is not available). Written
// from its callers (LocationStorage, JunctionRefresher, RouteResponseCallback).
package com.evtetro.sdk.navigation;

import com.evtetro.sdk.services.api.directions.models.DirectionsRoute;

import java.util.List;

public final class NavigationConfig {

    private static NavigationConfig instance;

    private boolean probeCollectionEnabled = true;
    private boolean junctionViewEnabled = true;
    private int junctionImageLimit = 5;
    private int selectedRouteIndex;
    private DirectionsRoute directionsRoute;

    private NavigationConfig() {
    }

    public static synchronized NavigationConfig getInstance() {
        if (instance == null) instance = new NavigationConfig();
        return instance;
    }

    public boolean isProbeCollectionEnabled() { return probeCollectionEnabled; }

    public boolean isJunctionViewEnabled() { return junctionViewEnabled; }

    public int getJunctionImageLimit() { return junctionImageLimit; }

    public int getSelectedRouteIndex() { return selectedRouteIndex; }

    /** The route being driven, or null. */
    public DirectionsRoute getDirectionsRoute() { return directionsRoute; }

    public void setDirectionsRoute(DirectionsRoute route) { directionsRoute = route; }

    /** Items (e.g. suggested POIs) shown along the current route: none are shown here. */
    public void setRouteItems(List<?> items) { }
}
