// Stand-in for the navigation SDK's start-navigation callback, under the minified name its caller
// uses (PlannerRouteCallback). Called on the main thread.
package com.evtetro.sdk.navigation.iface;

public interface f {

    void onSuccess();

    /** onError. */
    void a(String message, Throwable throwable);
}
