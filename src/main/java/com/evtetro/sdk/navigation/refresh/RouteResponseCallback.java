/*
 * Handles the result of one route refresh request for a RouteRefreshHandler. On success while
 * navigating, it records the summary's route index. Only when the handler has no pending requests
 * does it clear route items and replace the current route with one built from the response, and
 * only if the current route is still on-route and not recalculating. Every outcome except a
 * stopped session ends with finishRefresh.
 */
package com.evtetro.sdk.navigation.refresh;

import com.evtetro.sdk.navigation.NavigationConfig;
import com.evtetro.sdk.navigation.NavigationSdk;
import com.evtetro.sdk.navigation.apis.NavigationLogger;
import com.evtetro.sdk.navigation.model.RouteSummary;
import com.evtetro.sdk.navigation.routing.NavigationRoute;
import com.evtetro.sdk.services.api.OnResponseCallback;
import com.evtetro.sdk.services.api.directions.models.DirectionsRoute;

import java.util.ArrayList;

final class RouteResponseCallback implements OnResponseCallback {

    final RouteRefreshHandler handler;
    /**
     * Summary of the route that was refreshed; may be null, in which case lastRouteIndex is left
     * unchanged.
     */
    final RouteSummary route;

    RouteResponseCallback(RouteRefreshHandler routeRefreshHandler, RouteSummary indexAndLegSummary) {
        this.handler = routeRefreshHandler;
        this.route = indexAndLegSummary;
    }

    @Override
    public final void onSuccess(Object response) {
        DirectionsRoute directionsRoute = (DirectionsRoute) response;
        // A stopped session returns without calling finishRefresh.
        if (NavigationSdk.getInstance().getSession().getState().isStopped()) {
            return;
        }
        if (NavigationSdk.getInstance().getRoutingHelper().isRecalculating()) {
            this.handler.finishRefresh();
            return;
        }
        if (NavigationSdk.getInstance().getRoutingHelper().isNavigating()) {
            if (this.route != null) {
                this.handler.lastRouteIndex = this.route.getRouteIndex();
            }
            if (this.handler.pendingRequests == 0) {
                NavigationConfig.getInstance().setRouteItems(new ArrayList<>());
                if (directionsRoute != null) {
                    try {
                        // The route state is checked again because it can change between the
                        // request and this callback; a null built route leaves the current one in
                        // place.
                        if (NavigationSdk.getInstance().getRoutingHelper().getRoute() != null && NavigationSdk.getInstance().getRoutingHelper().getRoute().getDirectionsRoute() != null && !NavigationSdk.getInstance().getRoutingHelper().isRecalculating() && NavigationSdk.getInstance().getRoutingHelper().isOnRoute()) {
                            NavigationRoute newRoute = RouteRefreshHandler.buildNavigationRoute(this.handler, directionsRoute);
                            if (newRoute != null) {
                                NavigationSdk.getInstance().getRoutingHelper().updateRoute(newRoute);
                            }
                        }
                    } catch (Exception e) {
                        NavigationLogger.e(e);
                    }
                }
            }
        }
        this.handler.finishRefresh();
    }

    @Override
    public final void onError(int i, String str) {
        this.handler.finishRefresh();
    }
}
