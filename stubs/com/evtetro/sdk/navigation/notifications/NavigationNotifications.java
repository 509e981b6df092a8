// Stand-in for the navigation SDK's notification types (the vendor SDK is not available). Written from
// its caller NotificationDismissReceiver: NotificationType.valueOf(extra). The id of a type's
// notification is its ordinal + 1.
package com.evtetro.sdk.navigation.notifications;

public final class NavigationNotifications {

    private NavigationNotifications() {
    }

    public enum NotificationType {
        NAVIGATION;

        public int notificationId() {
            return ordinal() + 1;
        }
    }
}
