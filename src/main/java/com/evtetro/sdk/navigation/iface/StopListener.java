/*
 * Callback with a single no-argument method, onCancel, for cancellation notifications.
 */
package com.evtetro.sdk.navigation.iface;

public interface StopListener {

    void onCancel();
}
