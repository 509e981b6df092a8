// Stand-in for the navigation SDK's driven route (the vendor SDK is not available). Written from its
// callers (TrafficSegmentRefresher, JunctionRefresher, RouteResponseCallback). Built from a
// DirectionsRoute: the polyline-6 geometry gives the route points; the legs' annotations give per
// segment the free-flow durations (baseDuration, else duration), the live durations (duration) and
// the congestion levels.
package com.evtetro.sdk.navigation.routing;

import com.evtetro.sdk.geojson.Point;
import com.evtetro.sdk.geojson.utils.PolylineUtils;
import com.evtetro.sdk.navigation.RoutePoint;
import com.evtetro.sdk.navigation.model.JunctionInfo;
import com.evtetro.sdk.navigation.model.RouteRequest;
import com.evtetro.sdk.navigation.model.ZeroLocationSource;
import com.evtetro.sdk.services.api.directions.models.DirectionsRoute;
import com.evtetro.sdk.services.api.directions.models.LegAnnotation;
import com.evtetro.sdk.services.api.directions.models.RouteLeg;

import java.util.ArrayList;
import java.util.List;

public class NavigationRoute {

    /** How far ahead (metres) a long route is looked at. */
    static final double LOOK_AHEAD_METRES = 50000;

    private final DirectionsRoute directionsRoute;
    private final List<RoutePoint> routePoints = new ArrayList<>();
    private final List<Double> durations = new ArrayList<>();
    private final List<Double> trafficDurations = new ArrayList<>();
    private final List<String> congestionLevels = new ArrayList<>();
    private final List<ZeroLocationSource> junctions = new ArrayList<>();
    private final double distance;
    private int currentIndex;
    private JunctionInfo junctionInfo;
    private List<RouteRequest> heavyTrafficSegments;

    public NavigationRoute(DirectionsRoute route) {
        this.directionsRoute = route;
        double along = 0;
        Point previous = null;
        if (route.geometry() != null) {
            for (Point p : PolylineUtils.decode(route.geometry(), 6)) {
                if (previous != null) along += metres(previous, p);
                routePoints.add(new RoutePoint(p.latitude(), p.longitude(), along));
                previous = p;
            }
        }
        distance = route.distance() != null ? route.distance() : along;
        List<RouteLeg> legs = route.legs();
        if (legs != null) {
            for (RouteLeg leg : legs) {
                LegAnnotation a = leg.annotation();
                if (a == null || a.duration() == null) continue;
                List<Double> base = a.baseDuration();
                for (int i = 0; i < a.duration().size(); i++) {
                    Double live = a.duration().get(i);
                    trafficDurations.add(live);
                    durations.add(base != null && i < base.size() && base.get(i) != null ? base.get(i) : live);
                    congestionLevels.add(a.congestion() != null && i < a.congestion().size() ? a.congestion().get(i) : "unknown");
                }
            }
        }
    }

    private static double metres(Point a, Point b) {
        double r = 6371008.8;
        double dLat = Math.toRadians(b.latitude() - a.latitude());
        double dLng = Math.toRadians(b.longitude() - a.longitude());
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(a.latitude())) * Math.cos(Math.toRadians(b.latitude())) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * r * Math.asin(Math.sqrt(h));
    }

    public DirectionsRoute getDirectionsRoute() { return directionsRoute; }

    public List<RoutePoint> getRoutePoints() { return routePoints; }

    /** Free-flow seconds per segment. */
    public List<Double> getDurations() { return durations; }

    /** Seconds per segment with today's traffic. */
    public List<Double> getTrafficDurations() { return trafficDurations; }

    public List<String> getCongestionLevels() { return congestionLevels; }

    /** Metres. */
    public double getDistance() { return distance; }

    /** Index of the route point the driver last passed. */
    public int getCurrentIndex() { return currentIndex; }

    public void setCurrentIndex(int index) { currentIndex = index; }

    /** Last route point within LOOK_AHEAD_METRES of the current one. */
    public int getLookAheadIndex() {
        if (routePoints.isEmpty()) return 0;
        int from = Math.min(currentIndex, routePoints.size() - 1);
        double limit = routePoints.get(from).getDistanceFromStart() + LOOK_AHEAD_METRES;
        int i = from;
        while (i + 1 < routePoints.size() && routePoints.get(i + 1).getDistanceFromStart() <= limit) i++;
        return i;
    }

    public List<ZeroLocationSource> getJunctions() { return junctions; }

    public JunctionInfo getJunctionInfo() { return junctionInfo; }

    public void setJunctionInfo(JunctionInfo junctionInfo) { this.junctionInfo = junctionInfo; }

    public List<RouteRequest> getHeavyTrafficSegments() { return heavyTrafficSegments; }

    public void setHeavyTrafficSegments(List<RouteRequest> segments) { heavyTrafficSegments = segments; }
}
