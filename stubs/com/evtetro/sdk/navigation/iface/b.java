// Stand-in for the navigation SDK's guidance listener, under the minified name its caller uses
// (NavigationFragment implements it). Called on the main thread.
package com.evtetro.sdk.navigation.iface;

import com.evtetro.sdk.navigation.model.a;

public interface b {

    /** Guidance started (first fix on the route). */
    void g();

    /** Off the route: a new route is being asked for. */
    void h();

    /** A new route could not be had. */
    void i();

    /** The destination is near (last maneuver ahead). */
    void j();

    /** The fix was ignored (too inaccurate). */
    void o();

    /** Waypoint reached. */
    void w();

    /** Progress on the route. */
    void u(a summary);

    /** Navigation stopped before the destination. */
    void k();

    /** A new route replaced the old one (after leaving the route). */
    void p();

    /** Destination reached. */
    void c();
}
