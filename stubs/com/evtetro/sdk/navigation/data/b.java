// Stand-in for the navigation SDK's destination, under the minified name its caller uses
// (NavigationPlannerFragment: new data.b(lat, lng, placeId, placeName)).
package com.evtetro.sdk.navigation.data;

public final class b {

    private final double latitude;
    private final double longitude;
    private final String id;
    private final String name;

    public b(double latitude, double longitude, String id, String name) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.id = id;
        this.name = name;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
