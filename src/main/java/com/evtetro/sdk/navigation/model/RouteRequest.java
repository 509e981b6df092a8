/*
 * Route request data: origin, destination, waypoints, bearing and heading, plus a second group of
 * fields that describes a point index range and its points. As a LocationSource it reports the
 * origin, so getLatitude, getLongitude and toCoordinate all need setOrigin to have been called
 * with a non-null Point, or they throw NullPointerException. toCoordinate does not use its
 * Context.
 */
package com.evtetro.sdk.navigation.model;

import android.content.Context;

import com.evtetro.sdk.geojson.Point;
import com.evtetro.sdk.navigation.data.GeoCoordinate;
import com.evtetro.sdk.navigation.data.LocationSource;

import java.util.List;

public final class RouteRequest implements LocationSource {

    private Point destination;
    private Point origin;
    /**
     * Boxed so that an unset bearing or heading stays null, which keeps it distinct from 0.
     */
    private Integer bearing;
    private Integer heading;
    /**
     * Only a setter exists; nothing in this class reads the waypoints back.
     */
    private List<Point> waypoints;

    // A heavy-traffic segment (TrafficSegmentRefresher) reuses this type: route point range and its points.
    private int startIndex;
    /**
     * Nothing here checks endIndex against startIndex, so callers must keep the range consistent.
     */
    private int endIndex;
    private List<Point> points;
    private Point startPoint;
    private Point endPoint;

    public final int getStartIndex() {
        return this.startIndex;
    }

    public final void setStartIndex(int startIndex) {
        this.startIndex = startIndex;
    }

    public final int getEndIndex() {
        return this.endIndex;
    }

    public final void setEndIndex(int endIndex) {
        this.endIndex = endIndex;
    }

    public final List<Point> getPoints() {
        return this.points;
    }

    public final void setPoints(List<Point> points) {
        this.points = points;
    }

    public final Point getStartPoint() {
        return this.startPoint;
    }

    public final void setStartPoint(Point startPoint) {
        this.startPoint = startPoint;
    }

    public final Point getEndPoint() {
        return this.endPoint;
    }

    public final void setEndPoint(Point endPoint) {
        this.endPoint = endPoint;
    }

    @Override
    public final GeoCoordinate toCoordinate(Context context) {
        // Each call builds a new GeoCoordinate with latitude first; for example, an origin at
        // latitude 52.5 and longitude 13.4 gives GeoCoordinate(52.5, 13.4).
        return new GeoCoordinate(this.origin.latitude(), this.origin.longitude());
    }

    public final Integer getBearing() {
        return this.bearing;
    }

    public final Point getDestination() {
        return this.destination;
    }

    public final Integer getHeading() {
        return this.heading;
    }

    public final Point getOrigin() {
        return this.origin;
    }

    public final void setWaypoints(List<Point> waypoints) {
        this.waypoints = waypoints;
    }

    public final void setBearing(Integer bearing) {
        this.bearing = bearing;
    }

    @Override
    public final double getLatitude() {
        return this.origin.latitude();
    }

    @Override
    public final double getLongitude() {
        return this.origin.longitude();
    }

    public final void setDestination(Point destination) {
        this.destination = destination;
    }

    public final void setHeading(Integer heading) {
        this.heading = heading;
    }

    public final void setOrigin(Point origin) {
        this.origin = origin;
    }
}
