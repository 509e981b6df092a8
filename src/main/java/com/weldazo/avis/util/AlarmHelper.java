/*
 * Schedules AlarmManager broadcasts limited to the app's own package: reminders for a single ERA,
 * a repeating notification tick and a repeating tracking tick. saveAlarmData stores
 * server-supplied minute values, which the getters read back. scheduleEraAlarms turns them into
 * minutes from now relative to an ERA's pickup time and passes each to scheduleAlarm, whose
 * request code comes from the ERA number so the same action can be pending for several ERAs. The
 * repeating schedulers first probe for an existing PendingIntent and create and set one only when
 * none exists.
 */
package com.weldazo.avis.util;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.SystemClock;

import com.google.gson.Gson;
import com.weldazo.avis.driver.R;
import com.weldazo.avis.model.AlarmData;
import com.weldazo.avis.model.ERA;
import com.weldazo.avis.model.ERAToken;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Alarm timings are kept in minutes in the "com.weldazo.avis" preferences. Each getter returns the
 * saved value, or the matching resource integer if nothing was saved.
 */
public final class AlarmHelper {

    private static final String PREFERENCES_NAME = "com.weldazo.avis";
    private static final String ALARM_DATA_STRING = "com.weldazo.avis.ALARM_DATA_STRING";

    /**
     * The ACCEPT_ERA, TIP_NOT_STARTED and PICK_UP_NOT_PRESSED keys also serve as broadcast action
     * names in scheduleEraAlarms, so changing one changes both the stored timing and the action a
     * receiver must match.
     */
    private static final String ACCEPT_ERA = "com.weldazo.avis.ACCEPT_ERA";
    private static final String CLOSE_ERA = "com.weldazo.avis.CLOSE_ERA";
    private static final String CLOSE_ERA_AFTER_DROP_OFF = "com.weldazo.avis.CLOSE_ERA_AFTER_DROP_OFF";
    private static final String EXPENSE_PENDING = "com.weldazo.avis.EXPENSE_PENDING";
    private static final String DISABLE_DRIVER_INPUT = "com.weldazo.avis.DISABLE_DRIVER_INPUT";
    private static final String TIP_NOT_STARTED = "com.weldazo.avis.TIP_NOT_STARTED";
    private static final String TEN_HOURS_EXCEEDED = "com.weldazo.avis.10_HOURS_EXCEEDED";
    private static final String PICK_UP_NOT_PRESSED = "com.weldazo.avis.PICK_UP_BUTTON_NOT_PRESSED";

    /**
     * Shared parser for pickup times: year, month and day digits, a space, then hours and minutes,
     * read in the device's default time zone; SimpleDateFormat keeps parse state, so two threads
     * should not use it at once.
     */
    public static SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd HH:mm", Locale.getDefault());

    public static int getAcceptEraAlarmBefore(Context context) {
        SharedPreferences alarmPreference = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
        return alarmPreference.getInt(ACCEPT_ERA, context.getResources().getInteger(R.integer.accept_ra_alarm_before));
    }

    public static int getCloseEraAfterDropOff(Context context) {
        SharedPreferences alarmPreference = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
        return alarmPreference.getInt(CLOSE_ERA_AFTER_DROP_OFF, context.getResources().getInteger(R.integer.close_era_after_drop_off));
    }

    public static int getCloseEraAlarm(Context context) {
        SharedPreferences alarmPreference = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
        return alarmPreference.getInt(CLOSE_ERA, context.getResources().getInteger(R.integer.close_ra_alarm_after_drop_off));
    }

    public static int getExpensePendingAlarm(Context context) {
        SharedPreferences alarmPreference = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
        return alarmPreference.getInt(EXPENSE_PENDING, context.getResources().getInteger(R.integer.expense_pending_alarm));
    }

    public static int getDisableDriverInput(Context context) {
        SharedPreferences alarmPreference = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
        return alarmPreference.getInt(DISABLE_DRIVER_INPUT, context.getResources().getInteger(R.integer.expense_threshold));
    }

    public static int getTipNotStarted(Context context) {
        SharedPreferences alarmPreference = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
        return alarmPreference.getInt(TIP_NOT_STARTED, context.getResources().getInteger(R.integer.journey_not_started));
    }

    public static int getTenHoursExceeded(Context context) {
        SharedPreferences alarmPreference = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
        return alarmPreference.getInt(TEN_HOURS_EXCEEDED, context.getResources().getInteger(R.integer.ten_hour));
    }

    public static int getPickUpNotPressedAlarm(Context context) {
        SharedPreferences alarmPreference = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
        return alarmPreference.getInt(PICK_UP_NOT_PRESSED, context.getResources().getInteger(R.integer.pick_up_not_pressed_alarm_before));
    }

    /**
     * Each field goes through Integer.parseInt, so a null or non-numeric value throws
     * NumberFormatException before commit and nothing is saved; only list refresh and pickup
     * enable have fallbacks, and their two keys have no getter in this class.
     */
    public static void saveAlarmData(Context context, AlarmData alarmData) {
        SharedPreferences alarmPreference = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = alarmPreference.edit();
        editor.putInt(ACCEPT_ERA, Integer.parseInt(alarmData.getNotAccepted()));
        editor.putInt(TIP_NOT_STARTED, Integer.parseInt(alarmData.getJourneyNotStarted()));
        editor.putInt(CLOSE_ERA, Integer.parseInt(alarmData.getClosureStatus()));
        editor.putInt(TEN_HOURS_EXCEEDED, Integer.parseInt(alarmData.getClosureStatusGtTenHour()));
        editor.putInt(PICK_UP_NOT_PRESSED, Integer.parseInt(alarmData.getPickUpNotDone()));
        editor.putInt(DISABLE_DRIVER_INPUT, Integer.parseInt(alarmData.getClosureTime()));
        editor.putInt(CLOSE_ERA_AFTER_DROP_OFF, Integer.parseInt(alarmData.getDropOffClosure()));
        editor.putInt("com.weldazo.avis.LIST_REFRESH", Integer.parseInt(alarmData.getListRefresh() != null ? alarmData.getListRefresh() : "1"));
        editor.putInt("com.weldazo.avis.PICKUP_BUTTON", Integer.parseInt(alarmData.getPickupEnable() != null ? alarmData.getPickupEnable() : "15"));
        // The whole object is also kept as JSON next to the parsed minute values; commit writes
        // synchronously, not in the background.
        editor.putString(ALARM_DATA_STRING, new Gson().toJson(alarmData));
        editor.commit();
    }


    /**
     * Schedule an {@link AlarmManager} broadcast of the given action for an ERA token,
     * either after the given number of minutes or at the given exact time.
     *
     * @param context Context
     */
    public static void scheduleAlarm(Context context, ERAToken eraToken, String actionName, long minutes, boolean isExactTime) {
        // minutes counts minutes from now unless isExactTime is true, in which case it goes
        // straight to RTC_WAKEUP as an epoch time in milliseconds.
        Intent intent = new Intent(actionName);
        // Own package: from Android 8 implicit broadcasts do not reach manifest receivers.
        intent.setPackage(context.getPackageName());
        intent.putExtra("ERAToken", eraToken);
        long eraNumber = eraToken.getERANumber();
        // The cast keeps the low 32 bits, so ERA number 4294967297 gives request code 1; request
        // code and action together keep the alarms of different ERAs apart.
        int requestCode = (int) eraNumber;

        // Extras are not compared when matching PendingIntents, so FLAG_UPDATE_CURRENT is kept on
        // Android 12+ too: an existing matching PendingIntent gets the new ERAToken.
        int flag = PendingIntent.FLAG_UPDATE_CURRENT;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            flag = PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE;
        }

        PendingIntent pendingIntent = PendingIntent.getBroadcast(context,
                requestCode, intent, flag);

        AlarmManager mgr = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

        // This probe uses request code 0 with the bare action, not the ERA's request code; extras
        // play no part in matching, so it finds an existing code-0 PendingIntent for this action
        // whatever token it carries, and then no alarm is set here.
        boolean alreadyRunning = PendingIntent.getBroadcast(context, 0, new Intent(actionName).setPackage(context.getPackageName()), Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? PendingIntent.FLAG_NO_CREATE | PendingIntent.FLAG_IMMUTABLE : PendingIntent.FLAG_NO_CREATE) != null;

        if (!alreadyRunning) {
            mgr.cancel(pendingIntent);
            if (isExactTime) {
                mgr.set(AlarmManager.RTC_WAKEUP, minutes, pendingIntent);
            } else {
                // Example: 30 minutes adds 1,800,000 ms to elapsedRealtime, a clock that keeps
                // counting in sleep and ignores wall-clock changes; a negative count gives a time
                // already past, which AlarmManager fires at once.
                mgr.set(AlarmManager.ELAPSED_REALTIME_WAKEUP, (minutes * 60 * 1000)
                        + SystemClock.elapsedRealtime(), pendingIntent);
            }
        }
    }

    public static void scheduleEraAlarms(Context context, ERA era) {
        Date date = null;
        try {
            // A parse failure is only printed and leaves date null; then just the accept alarm is
            // scheduled, with 0 minutes, so it fires at once.
            date = dateFormat.parse(era.getPickDateTime());
        } catch (Exception e) {
            e.printStackTrace();
        }
        long alarmAccept1 = 0;
        long alarmNotStarted1 = 0;
        if (date != null) {
            // Example: pickup at 10:00, accept-before 60 minutes and now 08:30 give 1,800,000 ms,
            // which integer division turns into 30 minutes; division truncates toward zero, so 90
            // seconds becomes 1. The minutes-to-milliseconds product is int arithmetic, so stored
            // values above 35791 overflow.
            long alarmAccept = (date.getTime() - getAcceptEraAlarmBefore(context) * 60 * 1000) - System.currentTimeMillis();
            alarmAccept1 = alarmAccept / (60 * 1000);
            long alarmNotStarted = (date.getTime() - getTipNotStarted(context) * 60 * 1000) - System.currentTimeMillis();
            alarmNotStarted1 = alarmNotStarted / (60 * 1000);
        }
        long pickupNotDone = 0;
        if (date != null) {
            // This reminder falls after pickup: with pickup at 10:00, 15 minutes and now 09:00 the
            // result is 75 minutes.
            pickupNotDone = (date.getTime() + getPickUpNotPressedAlarm(context) * 60 * 1000) - System.currentTimeMillis();
            pickupNotDone = pickupNotDone / (60 * 1000);
        }

        scheduleAlarm(context, new ERAToken(era.getEraNumber(), era.getSubNumber()), ACCEPT_ERA, (int) alarmAccept1, false);
        if (date != null) {
            scheduleAlarm(context, new ERAToken(era.getEraNumber(), era.getSubNumber()), TIP_NOT_STARTED, (int) alarmNotStarted1, false);
            scheduleAlarm(context, new ERAToken(era.getEraNumber(), era.getSubNumber()), PICK_UP_NOT_PRESSED, (int) pickupNotDone, false);
        }
    }

    /**
     * Schedule a repeating {@link AlarmManager} broadcast every minute for notifications,
     * unless it is already scheduled.
     *
     * @param context Context
     */
    public static void scheduleNotificationAlarm(Context context) {
        Intent intent = new Intent("com.weldazo.avis.NOTIFICATION").setPackage(context.getPackageName());
        int flag = PendingIntent.FLAG_UPDATE_CURRENT;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            flag = PendingIntent.FLAG_IMMUTABLE;
        }
        // FLAG_NO_CREATE makes getBroadcast return null unless a matching PendingIntent with
        // request code 5555 already exists, so the repeating alarm is set only once; on Android 12
        // and later FLAG_IMMUTABLE is added to the probe.
        boolean alarmRunning = (PendingIntent.getBroadcast(context, 5555, intent, flag == PendingIntent.FLAG_IMMUTABLE ? PendingIntent.FLAG_NO_CREATE | flag : PendingIntent.FLAG_NO_CREATE) != null);
        if (!alarmRunning) {
            flag = PendingIntent.FLAG_UPDATE_CURRENT;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                flag = PendingIntent.FLAG_IMMUTABLE;
            }
            PendingIntent pendingIntent = PendingIntent.getBroadcast(context,
                    5555, new Intent("com.weldazo.avis.NOTIFICATION").setPackage(context.getPackageName()), flag);
            AlarmManager mgr = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

            mgr.cancel(pendingIntent);
            // First fires one second from now, then every 60000 ms on the wall clock, waking the
            // device; setRepeating is inexact from Android 4.4, so the spacing can drift.
            mgr.setRepeating(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + (1000), 60000, pendingIntent);

        }
    }


    public static void scheduleTrackingAlarm(Context context) {
        Intent intent = new Intent("com.weldazo.avis.TRACKING_SERVICE").setPackage(context.getPackageName());
        int flag = PendingIntent.FLAG_UPDATE_CURRENT;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            flag = PendingIntent.FLAG_IMMUTABLE;
        }
        // Same probe as the notification alarm under request code 1024, which keeps the two
        // repeating alarms apart.
        boolean alarmRunning = (PendingIntent.getBroadcast(context, 1024, intent, flag == PendingIntent.FLAG_IMMUTABLE ? PendingIntent.FLAG_NO_CREATE | flag : PendingIntent.FLAG_NO_CREATE) != null);
        if (!alarmRunning) {
            flag = PendingIntent.FLAG_UPDATE_CURRENT;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                flag = PendingIntent.FLAG_IMMUTABLE;
            }
            PendingIntent pendingIntent = PendingIntent.getBroadcast(context,
                    1024, new Intent("com.weldazo.avis.TRACKING_SERVICE").setPackage(context.getPackageName()), flag);
            AlarmManager mgr = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

            // The first run comes ten seconds from now, on the wall clock, waking the device.
            mgr.cancel(pendingIntent);
            // repeats every 3 minutes
            mgr.setRepeating(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + (1000 * 10), 180000L, pendingIntent);

        }
    }
}
