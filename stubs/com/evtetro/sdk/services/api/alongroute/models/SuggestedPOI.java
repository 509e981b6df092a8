// Stand-in for the along-route search's POI (the vendor SDK is not available). Written from its caller
// SuggestedPoiItem: popular name and position.
package com.evtetro.sdk.services.api.alongroute.models;

public class SuggestedPOI {

    private String popularName;
    private double latitude;
    private double longitude;

    public SuggestedPOI(String popularName, double latitude, double longitude) {
        this.popularName = popularName;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public String getPopularName() { return popularName; }

    public double getLatitude() { return latitude; }

    public double getLongitude() { return longitude; }
}
