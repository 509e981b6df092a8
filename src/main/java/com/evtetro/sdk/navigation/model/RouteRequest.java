package com.evtetro.sdk.navigation.model;

import android.content.Context;

import com.evtetro.sdk.geojson.Point;
import com.evtetro.sdk.navigation.data.GeoCoordinate;
import com.evtetro.sdk.navigation.data.LocationSource;

import java.util.List;

/**
 * Acts as a LocationSource positioned at its origin; destination, heading, bearing and waypoints
 * play no part in the coordinate.
 */
public final class RouteRequest implements LocationSource {

    private Point destination;
    private Point origin;
    /**
     * Boxed Integers, so null is an accepted value for bearing and heading.
     */
    private Integer bearing;
    private Integer heading;
    private List<Point> waypoints;

    /**
     * Reads origin directly, so setOrigin must be called first or this throws
     * NullPointerException.
     */
    @Override
    public final GeoCoordinate toCoordinate(Context context) {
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

    /**
     * Same origin precondition as toCoordinate.
     */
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
