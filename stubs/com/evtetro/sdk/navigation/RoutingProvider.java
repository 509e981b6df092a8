// Stand-in for the navigation SDK's routing provider (the vendor SDK is not available). Written from its
// caller VoiceInitTask: routingProvider.getRoutingHelper().
package com.evtetro.sdk.navigation;

import com.evtetro.sdk.navigation.routing.RoutingHelper;

public final class RoutingProvider {

    private final RoutingHelper routingHelper = new RoutingHelper();

    public RoutingHelper getRoutingHelper() {
        return routingHelper;
    }
}
