// Stand-in for the navigation SDK's junction-view answer (the vendor SDK is not available). Written
// from its caller JunctionRefresher, which stores it on the route: {routeId, junctions:[{...}]}.
package com.evtetro.sdk.navigation.model;

import java.util.List;
import java.util.Map;

public class JunctionInfo {

    private String routeId;
    private List<Map<String, Object>> junctions;

    public String getRouteId() { return routeId; }

    public List<Map<String, Object>> getJunctions() { return junctions; }
}
