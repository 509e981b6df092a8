/*
 * Callback with a single no-argument method, onComplete, for signalling that some work has
 * completed.
 */
package com.evtetro.sdk.navigation.iface;

public interface CompletionListener {

    public void onComplete();
}
