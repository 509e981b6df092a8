/*
 * Broadcast receiver that reads a notification type name from the intent extras and asks the SDK's
 * NavigationController to dismiss the matching notification.
 */
package com.evtetro.sdk.navigation.notifications;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.evtetro.sdk.navigation.NavigationSdk;
import com.evtetro.sdk.navigation.NavigationController;
import com.evtetro.sdk.navigation.apis.NavigationLogger;
import com.evtetro.sdk.navigation.util.StringUtils;

/**
 * Broadcast receiver to receive intents from notifications
 */
public class NotificationDismissReceiver extends BroadcastReceiver {

    public static final int DEFAULT_TYPE = 0;

    @Override
    public final void onReceive(Context context, Intent intent) {
        NavigationController navigationController = NavigationSdk.getInstance().getController();
        Bundle extras = intent.getExtras();
        String notificationTag = extras.getString("com.weldazo.navigation.notifications.NotificationType");
        // A missing or empty type is ignored. Otherwise valueOf must match an enum constant name
        // exactly; a name that matches none throws IllegalArgumentException, which is caught and
        // logged instead of escaping onReceive.
        if (!StringUtils.isEmpty(notificationTag)) {
            try {
                navigationController.dismiss(NavigationNotifications.NotificationType.valueOf(notificationTag));
            } catch (Exception ex) {
                NavigationLogger.d(ex);
            }
        }
    }
}
