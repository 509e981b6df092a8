// Stand-in for the navigation SDK's base Application class (the vendor SDK is not available).
// Written from its callers: Avis extends it and overrides the current-location accessors;
// NavigationFragment reads getRouteDirections() (one routing.b per step of the active route).
package com.evtetro.sdk.navigation;

import android.app.Application;
import android.location.Location;

import java.util.ArrayList;
import java.util.List;

public class NavigationApplication extends Application {

    private Location currentLocation;

    /** Last location handed to setCurrentLocation, or null. */
    public Location getCurrentLocation() {
        return currentLocation;
    }

    public void setCurrentLocation(Location location) {
        this.currentLocation = location;
    }

    private List<com.evtetro.sdk.navigation.routing.b> routeDirections = new ArrayList<>();

    /** The steps of the active route (routing.b); empty when not navigating, never null. */
    public List getRouteDirections() {
        return routeDirections;
    }

    /** Set by the navigation engine (a.B / a.C). */
    public void setRouteDirections(List<com.evtetro.sdk.navigation.routing.b> directions) {
        routeDirections = directions == null ? new ArrayList<com.evtetro.sdk.navigation.routing.b>() : directions;
    }
}
