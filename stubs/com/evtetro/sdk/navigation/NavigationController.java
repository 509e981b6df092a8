// Stand-in for the navigation SDK's notification controller (the vendor SDK is not available). Written
// from its caller NotificationDismissReceiver: dismiss(type) cancels that type's notification.
package com.evtetro.sdk.navigation;

import android.app.NotificationManager;
import android.content.Context;

import com.evtetro.sdk.navigation.notifications.NavigationNotifications;

public final class NavigationController {

    private final NavigationSdk sdk;

    NavigationController(NavigationSdk sdk) {
        this.sdk = sdk;
    }

    public void dismiss(NavigationNotifications.NotificationType type) {
        Context context = sdk.getContext();
        if (context == null) return;
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager != null) manager.cancel(type.notificationId());
    }
}
