// Stand-in for the navigation SDK's route-direction entry (one per step of the active route), under
// the minified name its caller uses (NavigationFragment reads e(), a LegStep).
package com.evtetro.sdk.navigation.routing;

import com.evtetro.sdk.services.api.directions.models.LegStep;

public final class b {

    private final LegStep step;
    private final int index;

    public b(LegStep step, int index) {
        this.step = step;
        this.index = index;
    }

    /** The step (a LegStep). */
    public Object e() {
        return step;
    }

    public int getIndex() {
        return index;
    }
}
