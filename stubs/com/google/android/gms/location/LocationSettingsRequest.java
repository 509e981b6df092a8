// Stand-in for Google Play services' LocationSettingsRequest and its builder `a` (Play services are
// not available here). Written from its caller: BaseActivity adds one request with a(..) and builds
// with b().
package com.google.android.gms.location;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class LocationSettingsRequest {

    private final List<LocationRequest> requests;

    private LocationSettingsRequest(List<LocationRequest> requests) {
        this.requests = Collections.unmodifiableList(new ArrayList<>(requests));
    }

    /** True when one of the requests asks for high accuracy, which only GPS gives. */
    public boolean needsGps() {
        for (LocationRequest request : requests) {
            if (request.getPriority() == LocationRequest.PRIORITY_HIGH_ACCURACY) {
                return true;
            }
        }
        return false;
    }

    public static final class a {

        private final List<LocationRequest> requests = new ArrayList<>();

        /** Adds a request whose needs the settings must meet. */
        public a a(LocationRequest request) {
            if (request != null) {
                requests.add(request);
            }
            return this;
        }

        public LocationSettingsRequest b() {
            return new LocationSettingsRequest(requests);
        }
    }
}
