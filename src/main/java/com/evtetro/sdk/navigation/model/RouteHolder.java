/*
 * Holds a list of RoutePoint objects, stored by reference through the setter.
 */
package com.evtetro.sdk.navigation.model;

import com.evtetro.sdk.navigation.RoutePoint;

import java.util.List;

public final class RouteHolder {

    List<RoutePoint> routes;
    public final void setRoutes(List<RoutePoint> routes) {
        this.routes = routes;
    }
}
