// Stand-in for the navigation SDK's route start point, under the minified name its callers use
// (MapActivity.createNavigationRouter, NavigationPlannerFragment).
package com.evtetro.sdk.navigation;

public final class b {

    private final String name;
    private double latitude;
    private double longitude;

    public b(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    /** setLatitude. */
    public void t(double latitude) {
        this.latitude = latitude;
    }

    /** setLongitude. */
    public void u(double longitude) {
        this.longitude = longitude;
    }

    /** getLatitude. */
    public double h() {
        return latitude;
    }

    /** getLongitude. */
    public double i() {
        return longitude;
    }
}
