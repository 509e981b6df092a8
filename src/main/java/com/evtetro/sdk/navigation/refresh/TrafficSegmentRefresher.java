/*
 * Finds stretches of the current route with heavy or severe congestion and stores them on the
 * route as heavy traffic segments. The public entry points run only when the traffic refresh
 * setting is on. buildHeavySegments then reads per-point durations, traffic durations and
 * congestion levels, picks the scan range and passes it to collectHeavySegments, which fills the
 * list. Missing or empty data, or a current index past the last route point, sets the segments to
 * null.
 */
package com.evtetro.sdk.navigation.refresh;

import com.evtetro.sdk.geojson.Point;
import com.evtetro.sdk.navigation.NavigationSdk;
import com.evtetro.sdk.navigation.RoutePoint;
import com.evtetro.sdk.navigation.model.RouteRequest;
import com.evtetro.sdk.navigation.routing.NavigationRoute;

import java.util.ArrayList;
import java.util.List;

public final class TrafficSegmentRefresher {

    private static void buildHeavySegments() {
        NavigationRoute route = NavigationSdk.getInstance().getRoutingHelper().getRoute();
        if (route != null) {
            List<Double> duration = route.getDurations();
            List<Double> trafficDuration = route.getTrafficDurations();
            List<String> trafficLevelList = route.getCongestionLevels();
            int startIndex = 0;
            if (duration == null || trafficDuration == null || trafficLevelList == null || duration.isEmpty() || trafficDuration.isEmpty() || trafficLevelList.isEmpty()) {
                route.setHeavyTrafficSegments(null);
                return;
            }
            // The scan starts at the route's current index when positive, otherwise at 0.
            if (route.getCurrentIndex() > 0) {
                startIndex = route.getCurrentIndex();
            }
            List<RoutePoint> routePointList = route.getRoutePoints();
            if (routePointList == null || routePointList.isEmpty()) {
                route.setHeavyTrafficSegments(null);
                return;
            }
            if (startIndex >= routePointList.size()) {
                route.setHeavyTrafficSegments(null);
                return;
            }
            // Routes over 50000 in getDistance units stop at the look-ahead index; shorter routes
            // scan to the last point, e.g. 120 points give endIndex 119.
            boolean isLongRoute = route.getDistance() > 50000;
            ArrayList<RouteRequest> segmentRequestsArray = new ArrayList<>();

            int endIndex;
            if (isLongRoute) {
                endIndex = route.getLookAheadIndex();
            } else {
                endIndex = routePointList.size() - 1;
            }
            collectHeavySegments(segmentRequestsArray, trafficDuration, duration, trafficLevelList, startIndex, routePointList, endIndex);
            // The list is stored even when empty, so a route with no heavy stretch gets an empty
            // list rather than null.
            route.setHeavyTrafficSegments(segmentRequestsArray);
        }
    }

    // Groups consecutive "heavy"/"severe" points into segments once their summed delay reaches 60.
    private static void collectHeavySegments(ArrayList<RouteRequest> segments, List<Double> trafficDurations, List<Double> durations, List<String> trafficLevels, int startIndex, List<RoutePoint> routePoints, int endIndex) {
        if (startIndex < durations.size() && startIndex < trafficDurations.size() && startIndex < trafficLevels.size()) {
            List<Point> points = new ArrayList<>();
            // segmentStart holds the index before the current run, so the increment at emission
            // gives the run's first point; after a clear point i it becomes i, and the next run
            // starts at i + 1.
            int segmentStart = startIndex - 1;
            double delay = 0.0d;
            for (int i = startIndex; i <= endIndex; i++) {
                // Points beyond the end of any of the three lists are skipped without closing the
                // current run.
                if (trafficLevels.size() > i && durations.size() > i && trafficDurations.size() > i) {
                    if (trafficLevels.get(i).equalsIgnoreCase("heavy") || trafficLevels.get(i).equalsIgnoreCase("severe")) {
                        // Delay is the extra time at this point, traffic duration minus normal
                        // duration, summed over the run.
                        delay += trafficDurations.get(i) - durations.get(i);
                        RoutePoint routePoint = routePoints.get(i);
                        points.add(Point.fromLngLat(routePoint.getLongitude(), routePoint.getLatitude()));
                    } else {
                        // A run is emitted when a clear point ends it and its delay reaches 60;
                        // e.g. heavy points 5 to 7 with delays 20, 25 and 30 sum to 75, so a clear
                        // point at 8 gives a segment from 5 to 7. Delay is only added along with a
                        // point, so points is never empty here. A run still open at endIndex is
                        // not added.
                        if (delay >= 60.0d) {
                            RouteRequest routeRequest = new RouteRequest();
                            segmentStart++;
                            routeRequest.setStartIndex(segmentStart);
                            routeRequest.setEndIndex(i - 1);
                            routeRequest.setPoints(points);
                            routeRequest.setStartPoint(points.get(0));
                            routeRequest.setEndPoint(points.get(points.size() - 1));
                            segments.add(routeRequest);
                        }
                        points = new ArrayList<>();
                        segmentStart = i;
                        delay = 0.0d;
                    }
                }
            }
        }
    }

    /**
     * Does nothing while the traffic refresh setting is off, leaving any stored segments as they
     * are.
     */
    public static void refreshHeavyTraffic() {
        if (!(Boolean) NavigationSdk.getInstance().getSettings().trafficRefreshEnabled.get()) {
            return;
        }
        buildHeavySegments();
    }

    public static void refreshHeavyTrafficOnRoute() {
        if (!(Boolean) NavigationSdk.getInstance().getSettings().trafficRefreshEnabled.get()) {
            return;
        }
        buildHeavySegments();
    }
}
