/*
 * Callback contract with three no-argument hooks for start, pause and stop lifecycle events.
 */
package com.evtetro.sdk.navigation.iface;

public interface LifecycleCallbacks {

    public void onStart();

    public void onPause();

    public void onStop();
}
