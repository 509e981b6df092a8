/*
 * Schedules reminder alarms for the ERA rows stored in the content provider, and separately posts
 * a device status check to the server. For each ERA row it reads that ERA's status updates sorted
 * by time, then picks alarms by the row's secondary status. Values -1, 4 and 5 count down to the
 * pick-up time, while 7 and 9 count forward from the latest status update when one exists. Each
 * row is also checked for a 10_HOURS_EXCEEDED alarm keyed to its first update with secondary
 * status 6. Alarms go through AlarmHelper with false alongside a whole-minute delay, or with true
 * alongside an absolute epoch-millisecond time.
 */
package com.weldazo.avis.module;

import android.content.Context;
import android.util.Log;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;
import com.weldazo.avis.model.ERA;
import com.weldazo.avis.model.ERAToken;
import com.weldazo.avis.provider.era.EraCursor;
import com.weldazo.avis.provider.era.EraSelection;
import com.weldazo.avis.provider.statusupdate.StatusUpdateColumns;
import com.weldazo.avis.provider.statusupdate.StatusUpdateCursor;
import com.weldazo.avis.provider.statusupdate.StatusUpdateSelection;
import com.weldazo.avis.util.AlarmHelper;

public final class EraNotificationScheduler {

    static EraNotificationScheduler instance;

    public static EraNotificationScheduler getInstance() {

        if (instance == null) {
            instance = new EraNotificationScheduler();
        }

        return instance;
    }

    /**
     * Posts the IMEI with a fixed source value of mobile; the reply reaches subscribers as a
     * RegisterStatusEvent through DeviceStatusCallback.
     */
    public void checkDeviceStatus(String imei) {
        RequestParams params = new RequestParams();
        params.put("IMEI", imei);
        params.put("source",  "mobile");
        AsyncHttpClient client = new AsyncHttpClient();
        System.out.println("IMei : "+imei);
        client.post("https://service.example/FleetDriver/mobile/getDeviceStatus?",
                params, new DeviceStatusCallback());

    }

    public void scheduleEraNotifications(Context context) {

        // The selection has no conditions added, so the cursor covers the ERA rows without
        // filtering.
        EraCursor cursor = new EraSelection().query(context.getContentResolver());

        int count = cursor.getCount();

        try {

            // An empty result skips the loop, and the finally block below still closes the cursor.
            if (cursor.getCount() > 0) {

                cursor.moveToFirst();

                do {

                    // An error in one row, such as a pick-up time that fails to parse, is caught
                    // and logged at the end of this block, so the remaining rows are still
                    // scheduled.
                    try {
                        ERA era = new ERA();
                        era.setEraNumber((int) cursor.getEraNumber());
                        era.setSubNumber((int) cursor.getSubNo());
                        era.setPickDateTime(cursor.getPickDateTime());

                        StatusUpdateSelection statusUpdateSelection = new StatusUpdateSelection();
                        statusUpdateSelection.eraId(cursor.getId());

                            // Sorted by time ascending, so moving to the last row gives the most
                            // recent update that cases 7 and 9 read.
                            StatusUpdateCursor statusUpdateCursor = statusUpdateSelection.query(context.getContentResolver(), StatusUpdateColumns.ALL_COLUMNS, "time ASC");

                            try {

                                if (statusUpdateCursor.getCount() > 0) {
                                    // With no updates the cursor stays unpositioned, which is why
                                    // cases 7 and 9 check the count again before reading a time.
                                    statusUpdateCursor.moveToLast();

                                }
                                // configure as per secondary status
                                switch (cursor.getSecondaryStatus()) {

                                    // Status -1 falls through into cases 4 and 5, so such an ERA
                                    // gets the ACCEPT_ERA alarm plus the pick-up and
                                    // TIP_NOT_STARTED alarms below.
                                    case -1:

                                        // alarm before accept
                                        long alarmTime = AlarmHelper.dateFormat.parse(era.getPickDateTime()).getTime() - AlarmHelper.getAcceptEraAlarmBefore(context)*60*1000 - System.currentTimeMillis();
                                        // alarmTime is the gap in ms from now to the moment the
                                        // accept alarm should fire, and dividing by 60000
                                        // truncates it to whole minutes. Example: pick-up at
                                        // 10:00, an accept-before setting of 30 and now 09:00 give
                                        // 1 800 000 ms, so time is 30. At 09:45 the gap is
                                        // negative and no alarm is set. A gap under 60 000 ms
                                        // truncates to 0 and is skipped as well.
                                        long time = alarmTime / 60000;

                                        if (time > 0) {

                                            AlarmHelper.scheduleAlarm(context, new ERAToken(cursor.getEraNumber(), cursor.getSubNo()), "com.weldazo.avis.ACCEPT_ERA", time, false);
                                        }
                                        // falls through

                                    case 4:

                                        // alarm for button is not pressed

                                        long alarmTime1 = AlarmHelper.dateFormat.parse(era.getPickDateTime()).getTime() - AlarmHelper.getPickUpNotPressedAlarm(context)*60*1000 - System.currentTimeMillis();

                                        // Same countdown as alarmTime1 but with the
                                        // TIP_NOT_STARTED setting; both are measured back from the
                                        // pick-up time, so each fires its configured number of
                                        // minutes before pick-up.
                                        long alarmTime2 = AlarmHelper.dateFormat.parse(era.getPickDateTime()).getTime() - AlarmHelper.getTipNotStarted(context)*60*1000 - System.currentTimeMillis();
                                        long pick_up = alarmTime1 / 60000;
                                        long tip_not = alarmTime2 / 60000;

                                        // Each alarm is skipped on its own when its moment has
                                        // already passed; the other may still be set.
                                        if (pick_up > 0) {

                                            AlarmHelper.scheduleAlarm(context, new ERAToken(cursor.getEraNumber(), cursor.getSubNo()), "com.weldazo.avis.PICK_UP_BUTTON_NOT_PRESSED", pick_up, false);
                                        }

                                        if (tip_not > 0) {

                                            AlarmHelper.scheduleAlarm(context, new ERAToken(cursor.getEraNumber(), cursor.getSubNo()), "com.weldazo.avis.TIP_NOT_STARTED", tip_not, false);
                                        }
                                        // falls through

                                    case 5:

                                        // Pick-up reminder in whole minutes from now, the same
                                        // value case 4 sets (the alarm replaces itself).
                                        long alarmTime3 = (AlarmHelper.dateFormat.parse(era.getPickDateTime()).getTime() - AlarmHelper.getPickUpNotPressedAlarm(context)*60*1000 - System.currentTimeMillis()) / 60000;

                                        if (alarmTime3 > 0) {

                                            AlarmHelper.scheduleAlarm(context, new ERAToken(cursor.getEraNumber(), cursor.getSubNo()), "com.weldazo.avis.PICK_UP_BUTTON_NOT_PRESSED", alarmTime3, false);
                                        }

                                        break;

                                    // Status 7 sets two alarms. CLOSE_ERA is measured from the
                                    // latest status update. CLOSE_ERA_AFTER_DROP_OFF is measured
                                    // from that update or, when there is none, from the ERA row's
                                    // own status time.
                                    case 7:

                                        if (statusUpdateCursor.getCount() > 0) {

                                            // Absolute epoch-millisecond time: the latest update
                                            // time plus the setting in minutes. Example: an update
                                            // at time t and a setting of 15 give t + 900 000.
                                            long closeEraTime = statusUpdateCursor.getTime() + AlarmHelper.getCloseEraAlarm(context) * 60 * 1000;

                                            if (closeEraTime - System.currentTimeMillis() > 0) {

                                                AlarmHelper.scheduleAlarm(context, new ERAToken(cursor.getEraNumber(), cursor.getSubNo()), "com.weldazo.avis.CLOSE_ERA", closeEraTime, true);
                                            }
                                        } else {

                                            // With no status updates, the configured minutes are
                                            // passed as a delay from now instead of an absolute
                                            // time.
                                            AlarmHelper.scheduleAlarm(context, new ERAToken(cursor.getEraNumber(), cursor.getSubNo()), "com.weldazo.avis.CLOSE_ERA", AlarmHelper.getCloseEraAlarm(context), false);
                                        }

                                        if (statusUpdateCursor.getCount() > 0) {

                                            Long last_updated_time = statusUpdateCursor.getTime();

                                            // Absolute time: the latest update time plus the
                                            // drop-off setting converted from minutes to ms.
                                            AlarmHelper.scheduleAlarm(context, new ERAToken(cursor.getEraNumber(), cursor.getSubNo()), "com.weldazo.avis.CLOSE_ERA_AFTER_DROP_OFF", last_updated_time + AlarmHelper.getCloseEraAfterDropOff(context) * 60 * 1000, true);
                                        } else {

                                            // go with last status time of the ERA
                                            Long last_updated_time = cursor.getStatusTime();

                                            AlarmHelper.scheduleAlarm(context, new ERAToken(cursor.getEraNumber(), cursor.getSubNo()), "com.weldazo.avis.CLOSE_ERA_AFTER_DROP_OFF", last_updated_time + AlarmHelper.getCloseEraAfterDropOff(context) * 60 * 1000, true);
                                        }

                                        break;

                                    // Status 9 sets EXPENSE_PENDING relative to the latest status
                                    // update. A moment that has already passed is skipped, and
                                    // with no updates the setting is used as minutes from now.
                                    case 9:

                                        // schedule at last status time to_wait if not then just schedule

                                        Long cur_time = System.currentTimeMillis();

                                        if (statusUpdateCursor.getCount() > 0) {

                                            Long lastStatusTime = statusUpdateCursor.getTime();

                                            long expenseWait = lastStatusTime + AlarmHelper.getExpensePendingAlarm(context)*60*1000;

                                            // diff1 serves only as the future check; the alarm
                                            // itself gets the absolute time lastStatusTime plus
                                            // the setting in ms, the same value as expenseWait.
                                            long diff1 = expenseWait - cur_time;
                                            if (diff1 > 0) {

                                                AlarmHelper.scheduleAlarm(context, new ERAToken(cursor.getEraNumber(), cursor.getSubNo()), "com.weldazo.avis.EXPENSE_PENDING", lastStatusTime + (60 * 1000 * AlarmHelper.getExpensePendingAlarm(context)), true);

                                            }

                                        } else {
                                            AlarmHelper.scheduleAlarm(context, new ERAToken(cursor.getEraNumber(), cursor.getSubNo()), "com.weldazo.avis.EXPENSE_PENDING", AlarmHelper.getExpensePendingAlarm(context), false);

                                        }

                                        break;

                                    default:
                                        break;

                                }
                            } finally {
                                // Closed here, before the second status query opens, so only one
                                // status-update cursor is open at a time for each row.
                                if (statusUpdateCursor != null) {
                                    statusUpdateCursor.close();
                                }
                            }

                            // Second query: this ERA's updates with secondary status 6, oldest
                            // first, so the first row marks when that status was first reached.
                            StatusUpdateCursor statusUpdateCursor1 = new StatusUpdateSelection().eraId(cursor.getId()).and().secondaryStatusTo(6).query(context.getContentResolver(), StatusUpdateColumns.ALL_COLUMNS, "time ASC");

                            try {
                                if (statusUpdateCursor1.getCount() > 0) {
                                    statusUpdateCursor1.moveToFirst();

                                    Long time = System.currentTimeMillis();

                                    long timeTip = statusUpdateCursor1.getTime();

                                    // Milliseconds left until the alarm: first status-6 time plus
                                    // the setting in minutes, minus now. Zero or less means the
                                    // moment has passed and nothing is scheduled.
                                    long hours = timeTip + (AlarmHelper.getTenHoursExceeded(context) * 60 * 1000) - time;
                                    if (hours > 0) {

                                        AlarmHelper.scheduleAlarm(context, new ERAToken(cursor.getEraNumber(), cursor.getSubNo()), "com.weldazo.avis.10_HOURS_EXCEEDED", timeTip + (AlarmHelper.getTenHoursExceeded(context) * 60 * 1000), true);

                                    }

                                } else {

                                    // With no status-6 update yet, the setting is passed as a
                                    // delay in minutes from now.
                                    AlarmHelper.scheduleAlarm(context, new ERAToken(cursor.getEraNumber(), cursor.getSubNo()), "com.weldazo.avis.10_HOURS_EXCEEDED", AlarmHelper.getTenHoursExceeded(context), false);

                                }
                            } finally {
                                statusUpdateCursor1.close();
                            }

                        } catch (Exception ce) {
                            Log.e("EraNotificationScheduler", "Could not schedule alarms for ERA row", ce);
                        }
                } while (cursor.moveToNext());
            }
        } finally {
            // Runs once every row has been handled, or when an error escapes the per-row handlers,
            // so the ERA cursor is released in both cases.
            if (!cursor.isClosed()) {
                cursor.close();
            }
        }
    }
}
