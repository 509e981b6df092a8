/*
 * Callback with a single no-argument method, onRefresh, for refresh notifications.
 */
package com.evtetro.sdk.navigation.iface;

public interface RefreshListener {

    public void onRefresh();
}
