// Stand-in for the navigation SDK's guidance summary, under the minified name its caller uses
// (NavigationFragment.u). Icon codes of this stand-in (f(), drawable ic_step_<code>): 0 arrive,
// 1 straight/continue/depart, 2 slight right, 3 right, 4 sharp right, 5 U-turn, 6 sharp left,
// 7 left, 8 slight left, 65 roundabout/rotary (the app refines 65..71), -1 none.
package com.evtetro.sdk.navigation.model;

public final class a {

    private final boolean rerouting;
    private final boolean rerouteDone;
    private final boolean uTurn;
    private final Object step;
    private final int stepIndex;
    private int icon;
    private final String advice;
    private final String eta;
    private final int distanceToNext;
    private final int distanceLeft;

    public a(boolean rerouting, boolean rerouteDone, boolean uTurn, Object step, int stepIndex, int icon,
             String advice, String eta, int distanceToNext, int distanceLeft) {
        this.rerouting = rerouting;
        this.rerouteDone = rerouteDone;
        this.uTurn = uTurn;
        this.step = step;
        this.stepIndex = stepIndex;
        this.icon = icon;
        this.advice = advice;
        this.eta = eta;
        this.distanceToNext = distanceToNext;
        this.distanceLeft = distanceLeft;
    }

    /** Off the route, re-routing. */
    public boolean j() {
        return rerouting;
    }

    /** The re-route has an answer. */
    public boolean i() {
        return rerouteDone;
    }

    /** Driving away from the route's direction: take a U-turn. */
    public boolean k() {
        return uTurn;
    }

    /** The step of the next maneuver (a LegStep), or null. */
    public Object d() {
        return step;
    }

    /** Index of d() among the route's steps (getRouteDirections). */
    public int g() {
        return stepIndex;
    }

    /** Maneuver icon code; -1 for none. */
    public int f() {
        return icon;
    }

    /** Overrides the icon code. */
    public void w(int icon) {
        this.icon = icon;
    }

    /** Advice text of the next maneuver. */
    public String h() {
        return advice;
    }

    /** Arrival time, HH:mm. */
    public String c() {
        return eta;
    }

    /** Metres to the next maneuver. */
    public int b() {
        return distanceToNext;
    }

    /** Metres left to the destination. */
    public int e() {
        return distanceLeft;
    }
}
