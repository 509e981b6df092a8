// Stand-in for the navigation SDK's route refresh driver (the vendor SDK is not available). Written from
// its caller RouteResponseCallback: lastRouteIndex, pendingRequests, finishRefresh(),
// buildNavigationRoute(handler, route). newCallback() hands out the first commit's RouteResponseCallback.
package com.evtetro.sdk.navigation.refresh;

import com.evtetro.sdk.navigation.model.RouteSummary;
import com.evtetro.sdk.navigation.routing.NavigationRoute;
import com.evtetro.sdk.services.api.OnResponseCallback;
import com.evtetro.sdk.services.api.directions.models.DirectionsRoute;

public final class RouteRefreshHandler {

    int lastRouteIndex = -1;
    /** Refresh requests sent after the one being answered; an answer is applied only when none is. */
    int pendingRequests;
    private boolean refreshing;

    /** Starts a refresh: the returned callback takes the refreshed route. */
    @SuppressWarnings("rawtypes")
    public synchronized OnResponseCallback newCallback(RouteSummary summary) {
        if (refreshing) pendingRequests++;
        refreshing = true;
        return new RouteResponseCallback(this, summary);
    }

    synchronized void finishRefresh() {
        if (pendingRequests > 0) {
            pendingRequests--;
        } else {
            refreshing = false;
        }
    }

    static NavigationRoute buildNavigationRoute(RouteRefreshHandler handler, DirectionsRoute route) {
        return route.geometry() == null ? null : new NavigationRoute(route);
    }
}
