// Stand-in for the navigation SDK's internal singleton (the vendor SDK is not available). Written from
// its callers in the first commit's SDK parts: voiceGuidance, routingProvider, getController(),
// getSettings(), getRoutingHelper(), getEventDispatcher(), getSession(), onVoiceInitFailed().
// getBeaconDatabase() is a Kotlin extension next to its only caller (stubs/.../traffic/BeaconAccess.kt),
// because the database class is Kotlin.
package com.evtetro.sdk.navigation;

import android.content.Context;

import com.evtetro.sdk.navigation.routing.RoutingHelper;
import com.evtetro.sdk.navigation.voice.VoiceGuidance;

public final class NavigationSdk {

    private static NavigationSdk instance;

    public VoiceGuidance voiceGuidance;
    public final RoutingProvider routingProvider = new RoutingProvider();
    private final NavigationSettings settings = new NavigationSettings();
    private final EventDispatcher eventDispatcher = new EventDispatcher();
    private final NavigationSession session = new NavigationSession();
    private final NavigationController controller = new NavigationController(this);

    private NavigationSdk() {
    }

    public static synchronized NavigationSdk getInstance() {
        if (instance == null) instance = new NavigationSdk();
        return instance;
    }

    /** The application given to the SDK's init (a.t().y(app)), or null before it. */
    public Context getContext() {
        return a.t().getApplication();
    }

    public NavigationController getController() { return controller; }

    public NavigationSettings getSettings() { return settings; }

    public RoutingHelper getRoutingHelper() { return routingProvider.getRoutingHelper(); }

    public EventDispatcher getEventDispatcher() { return eventDispatcher; }

    public NavigationSession getSession() { return session; }

    public void onVoiceInitFailed() {
        voiceGuidance = null;
        getRoutingHelper().setVoiceGuidance(null);
    }
}
