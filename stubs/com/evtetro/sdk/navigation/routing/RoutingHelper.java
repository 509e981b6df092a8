// Stand-in for the navigation SDK's routing state (the vendor SDK is not available). Written from its
// callers (JunctionRefresher, TrafficSegmentRefresher, RouteResponseCallback, VoiceInitTask): the route
// being driven and whether it is navigating, recalculating or on route.
package com.evtetro.sdk.navigation.routing;

import com.evtetro.sdk.navigation.voice.VoiceGuidance;

public class RoutingHelper {

    private NavigationRoute route;
    private boolean navigating;
    private boolean recalculating;
    private boolean onRoute = true;

    public synchronized NavigationRoute getRoute() { return route; }

    /** Starts guidance on route (null stops it). */
    public synchronized void setRoute(NavigationRoute route) {
        this.route = route;
        navigating = route != null;
        recalculating = false;
        onRoute = true;
    }

    /** Swaps the live route for a refreshed one, keeping the driver's progress. */
    public synchronized void updateRoute(NavigationRoute newRoute) {
        if (route != null) newRoute.setCurrentIndex(Math.min(route.getCurrentIndex(), Math.max(0, newRoute.getRoutePoints().size() - 1)));
        route = newRoute;
    }

    public synchronized boolean isNavigating() { return navigating; }

    public synchronized boolean isRecalculating() { return recalculating; }

    public synchronized boolean isOnRoute() { return onRoute; }

    /** The voice speaks on its own here; the routing state does not use it. */
    public synchronized void setVoiceGuidance(VoiceGuidance voiceGuidance) { }
}
