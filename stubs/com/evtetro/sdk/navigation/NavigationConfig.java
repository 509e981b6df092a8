// Stand-in for the navigation SDK's run-time configuration (the vendor SDK is not available). Written
// from its callers (LocationStorage, JunctionRefresher, RouteResponseCallback).
package com.evtetro.sdk.navigation;

import com.evtetro.sdk.services.api.directions.models.DirectionsRoute;

import java.util.ArrayList;
import java.util.List;

public final class NavigationConfig {

    private static NavigationConfig instance;

    private boolean probeCollectionEnabled = true;
    private boolean junctionViewEnabled = true;
    private int junctionImageLimit = 5;
    private int selectedRouteIndex;
    private DirectionsRoute directionsRoute;
    private List<?> routeItems = new ArrayList<>();

    private NavigationConfig() {
    }

    public static synchronized NavigationConfig getInstance() {
        if (instance == null) instance = new NavigationConfig();
        return instance;
    }

    public boolean isProbeCollectionEnabled() { return probeCollectionEnabled; }

    public void setProbeCollectionEnabled(boolean enabled) { probeCollectionEnabled = enabled; }

    public boolean isJunctionViewEnabled() { return junctionViewEnabled; }

    public void setJunctionViewEnabled(boolean enabled) { junctionViewEnabled = enabled; }

    public int getJunctionImageLimit() { return junctionImageLimit; }

    public int getSelectedRouteIndex() { return selectedRouteIndex; }

    public void setSelectedRouteIndex(int index) { selectedRouteIndex = index; }

    /** The route being driven, or null. */
    public DirectionsRoute getDirectionsRoute() { return directionsRoute; }

    public void setDirectionsRoute(DirectionsRoute route) { directionsRoute = route; }

    /** Items (e.g. suggested POIs) shown along the current route. */
    public List<?> getRouteItems() { return routeItems; }

    public void setRouteItems(List<?> items) { routeItems = items; }
}
