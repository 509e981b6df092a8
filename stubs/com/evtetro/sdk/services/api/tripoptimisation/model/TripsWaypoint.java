// Stand-in for the trip-optimisation SDK's waypoint (the vendor SDK is not available). Written from
// its caller TripOptimisationResponse (list element type): {waypoint_index, trips_index, name, location}.
package com.evtetro.sdk.services.api.tripoptimisation.model;

import com.google.gson.annotations.SerializedName;

public class TripsWaypoint {

    @SerializedName("waypoint_index")
    private Integer waypointIndex;
    @SerializedName("trips_index")
    private Integer tripsIndex;
    private String name;
    private double[] location;

    public Integer waypointIndex() { return waypointIndex; }

    public Integer tripsIndex() { return tripsIndex; }

    public String name() { return name; }

    public double[] location() { return location; }
}
