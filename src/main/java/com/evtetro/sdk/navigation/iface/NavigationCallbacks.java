/*
 * Listener contract for navigation session events such as route start, arrival, rerouting,
 * progress and errors; every hook takes no arguments except onLocationUpdate, which receives a
 * RouteSummary.
 */
package com.evtetro.sdk.navigation.iface;

import com.evtetro.sdk.navigation.model.RouteSummary;

public interface NavigationCallbacks {

    public void onRouteStarted();

    public void onArrival();

    public void onReroute();

    public void onTrafficUpdate();

    public void onInstructionChanged();

    public void onProgressUpdate();

    public void onOffRoute();

    public void onFinished();

    public void onLocationUpdate(RouteSummary obj);

    public void onError();

}
