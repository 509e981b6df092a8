// Stand-in for the map SDK's geographic point (the vendor SDK is not available). Written from its
// callers: the navigation screens and models (ELocation, PlaceDetails, MapActivity ...) and the
// SDK's own LatLngEvaluator.
package com.evtetro.sdk.maps.geometry;

import android.location.Location;

public class LatLng {

    private double latitude;
    private double longitude;

    public LatLng() {
    }

    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public LatLng(Location location) {
        this(location.getLatitude(), location.getLongitude());
    }

    public LatLng(LatLng latLng) {
        this(latLng.latitude, latLng.longitude);
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }
}
