// Stand-in for the navigation SDK's coordinate (the vendor SDK is not available). Written from its
// callers: RouteRequest/ZeroLocationSource (latitude, longitude) and SuggestedPoiItem (a named place:
// type and name, no position). Nothing reads a coordinate back, so none is kept.
package com.evtetro.sdk.navigation.data;

public final class GeoCoordinate {

    public GeoCoordinate(double latitude, double longitude) {
    }

    public GeoCoordinate(String type, String name) {
    }
}
