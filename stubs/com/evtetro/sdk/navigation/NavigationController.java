// Stand-in for the navigation SDK's notification controller (the vendor SDK is not available). Written
// from its caller NotificationDismissReceiver: dismiss(type) cancels that type's notification.
// While guidance runs, the engine (a) posts and updates the guidance notification through it: the next
// maneuver painted by the directions plugin's painters, its instruction and the fix's speed.
package com.evtetro.sdk.navigation;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PointF;
import android.location.Location;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.evtetro.sdk.navigation.notifications.NavigationNotifications;
import com.evtetro.sdk.navigation.notifications.NotificationDismissReceiver;
import com.evtetro.sdk.plugin.directions.SpeedFormatter;
import com.evtetro.sdk.plugin.directions.SpeedUnitType;
import com.evtetro.sdk.plugin.directions.view.IconRenderer;
import com.evtetro.sdk.plugin.directions.view.IconStyleB;
import com.evtetro.sdk.services.api.directions.models.LegStep;
import com.evtetro.sdk.services.api.directions.models.StepManeuver;

public final class NavigationController {

    static final String CHANNEL_ID = "evtetro_navigation";
    static final int ICON_PX = 96;

    private final NavigationSdk sdk;
    /** The guidance notification is up (not stopped or dismissed). */
    private boolean guiding;

    NavigationController(NavigationSdk sdk) {
        this.sdk = sdk;
    }

    public void dismiss(NavigationNotifications.NotificationType type) {
        if (type == NavigationNotifications.NotificationType.NAVIGATION) guiding = false;
        Context context = sdk.getContext();
        if (context == null) return;
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager != null) manager.cancel(type.notificationId());
    }

    /**
     * Posts (start) or updates the guidance notification for summary; fix gives the speed (null or
     * without speed: none shown). Updates after a dismiss are dropped until the next start.
     */
    void showGuidance(com.evtetro.sdk.navigation.model.a summary, Location fix, boolean start) {
        Context context = sdk.getContext();
        if (start) guiding = true;
        if (context == null || !guiding) return;
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= 26 && manager.getNotificationChannel(CHANNEL_ID) == null) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "Navigation", NotificationManager.IMPORTANCE_LOW));
        }
        NavigationNotifications.NotificationType type = NavigationNotifications.NotificationType.NAVIGATION;
        Intent dismissed = new Intent(context, NotificationDismissReceiver.class)
                .putExtra("com.weldazo.navigation.notifications.NotificationType", type.name());
        PendingIntent delete = PendingIntent.getBroadcast(context, type.notificationId(), dismissed,
                PendingIntent.FLAG_UPDATE_CURRENT | (Build.VERSION.SDK_INT >= 23 ? PendingIntent.FLAG_IMMUTABLE : 0));
        String text = summary.h();
        if (fix != null && fix.hasSpeed()) text += " · " + SpeedFormatter.formatSpeed(fix.getSpeed(), SpeedUnitType.KILOMETERS_PER_HOUR);
        Bitmap icon = Bitmap.createBitmap(ICON_PX, ICON_PX, Bitmap.Config.ARGB_8888);
        StepManeuver maneuver = summary.d() instanceof LegStep ? ((LegStep) summary.d()).maneuver() : null;
        painter(maneuver).draw(new Canvas(icon), Color.rgb(0x1a, 0x73, 0xe8), Color.WHITE, new PointF(ICON_PX, ICON_PX), 2f);
        manager.notify(type.notificationId(), new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(android.R.drawable.ic_menu_directions).setLargeIcon(icon).setContentText(text)
                .setOnlyAlertOnce(true).setDeleteIntent(delete).build());
    }

    /** The flag at the arrival, the turn for a left/right/U-turn modifier, else the straight arrow. */
    private static IconRenderer painter(StepManeuver maneuver) {
        if (maneuver != null && "arrive".equals(maneuver.type())) return IconStyleB.FLAG_STYLE;
        String modifier = maneuver == null || maneuver.modifier() == null ? "" : maneuver.modifier();
        return modifier.contains("left") || modifier.contains("right") || modifier.equals("uturn")
                ? IconStyleB.TURN_STYLE : IconStyleB.ARROW_STYLE;
    }
}
