// Stand-in for the navigation SDK's session (the vendor SDK is not available). Written from its caller
// RouteResponseCallback: getSession().getState().isStopped().
package com.evtetro.sdk.navigation;

public final class NavigationSession {

    public enum State {
        IDLE, RUNNING, STOPPED;

        public boolean isStopped() {
            return this != RUNNING;
        }
    }

    private volatile State state = State.IDLE;

    public State getState() { return state; }

    public void start() { state = State.RUNNING; }

    public void stop() { state = State.STOPPED; }
}
