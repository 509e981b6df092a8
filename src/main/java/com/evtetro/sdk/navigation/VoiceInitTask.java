/*
 * Replaces the NavigationSdk singleton's voice guidance. It releases any existing instance, builds
 * one for the given language with the routing helper, then passes the result to that helper.
 */
package com.evtetro.sdk.navigation;

import android.content.Context;

import com.evtetro.sdk.navigation.apis.NavigationLogger;
import com.evtetro.sdk.navigation.voice.VoiceException;
import com.evtetro.sdk.navigation.voice.VoiceGuidance;

final class VoiceInitTask implements Runnable {
    final String language;
    final Context context;

    VoiceInitTask(String language, Context context) {
        this.language = language;
        this.context = context;
    }

    @Override
    public final void run() {
        try {
            if (NavigationSdk.getInstance().voiceGuidance != null)
                NavigationSdk.getInstance().voiceGuidance.release();

            // A null language leaves voiceGuidance null, and that null is also passed to the
            // routing helper.
            NavigationSdk.getInstance().voiceGuidance = language != null ? new VoiceGuidance(context, NavigationSdk.getInstance().routingProvider.getRoutingHelper(), language) : null;
            // static setter, invoked through the routing helper instance
            NavigationSdk.getInstance().routingProvider.getRoutingHelper().setVoiceGuidance(NavigationSdk.getInstance().voiceGuidance);
        } catch (VoiceException e) {
            // Runs when a call in the try block throws VoiceException; the SDK is notified before
            // the exception is logged.
            NavigationSdk.getInstance().onVoiceInitFailed();
            NavigationLogger.d(e);
        }
    }

}
