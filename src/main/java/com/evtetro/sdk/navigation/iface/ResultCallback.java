/*
 * Outcome callback: onSuccess carries nothing, while onFailure carries a message and the Throwable
 * behind it.
 */
package com.evtetro.sdk.navigation.iface;

public interface ResultCallback {

    public void onSuccess();

    public void onFailure(String message, Throwable throwable);

}
