// Stand-in for the navigation SDK's satellite callback holder, which the first commit reached under a
// borrowed minified name (androidx.core.view.inputmethod.b, an R8-merged class): its field a is the
// NavigationService that receives the status (SatelliteStatusMonitor, LegacyGpsProvider).
package com.evtetro.sdk.navigation.location;

import com.evtetro.sdk.navigation.NavigationService;

public final class SatelliteStatusCallback {

    public final NavigationService a;

    public SatelliteStatusCallback(NavigationService service) {
        this.a = service;
    }
}
