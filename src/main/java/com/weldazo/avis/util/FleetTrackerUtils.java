package com.weldazo.avis.util;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;

import com.weldazo.avis.model.CodeInfo;
import com.weldazo.avis.truetime.TrueTimeClock;

/**
 * This class provides all the utility for fleet tracker functionalities.
 */
public final class FleetTrackerUtils {

    /**
     * Prepares the code info object decoding the bit data
     *
     * @param code The encoded code string
     * @return CodeInfo object
     */
    public static CodeInfo decodeCodeInfo(Context context, String code) {
        try {
            if (code == null || code.trim().length() <= 1)
                return null;
            long val = Long.parseLong(code, 16); //Parse hexadecimal string
            if ((val >>> 56) != 0) //Check most significant byte is empty
                return null;
            long mask = ((long) DeviceIdProvider.getDeviceId(context).hashCode() & 0xFFFFFFFFL); //Unsigned int
            mask = mask | (mask << 32); //Repeat in the upper 32 bits
            val = val ^ mask;
            int cs = 0;
            for (int i = 0; i < 56; i += 8)
                cs = cs ^ (int) ((val >> i) & 0xFF);
            if (cs != 0)//Check if checksum is correct
                return null;
            CodeInfo codeInfo = new CodeInfo();
            codeInfo.hostIp = (int) (val & 0xFFFFFFFFL); //Unsigned int
            codeInfo.port = (int) ((val >>> 32) & 0xFFFF); //Unsigned short
            return codeInfo;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Schedules the repeating fleet tracker alarm if it is not set yet
     */
    public static void scheduleTrackerAlarm(Context context) {
        int flag;
        flag = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? PendingIntent.FLAG_NO_CREATE | PendingIntent.FLAG_IMMUTABLE : PendingIntent.FLAG_NO_CREATE;
        boolean alarmUp = null != PendingIntent.getBroadcast(context, 10,
                new Intent("com.weldazo.avis.TRACKER").setPackage(context.getPackageName()), flag);
        if (!alarmUp) {
            flag = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? PendingIntent.FLAG_IMMUTABLE : PendingIntent.FLAG_UPDATE_CURRENT;
            //Create intent
            PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 10,
                    new Intent("com.weldazo.avis.TRACKER").setPackage(context.getPackageName()), flag);
            AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
            alarmManager.cancel(pendingIntent);
            //Start from the synced time when it is available
            if (TrueTimeClock.isInitialized()) {
                alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, TrueTimeClock.now().getTime() + (2 * 1000),
                        (30 * 1000), pendingIntent);
            } else {
                alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + (2 * 1000),
                        (30 * 1000), pendingIntent);
            }
        }
    }

    /**
     * Method to cancel the scheduled tracker alarm
     *
     * @param context Activity context
     */
    public static void cancelTrackerAlarm(Context context) {
        int flag;
        flag = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? PendingIntent.FLAG_NO_CREATE | PendingIntent.FLAG_IMMUTABLE : PendingIntent.FLAG_NO_CREATE;
        boolean alarmUp = null != PendingIntent.getBroadcast(context, 10, new Intent("com.weldazo.avis.TRACKER").setPackage(context.getPackageName()), flag);
        if (alarmUp) {
            flag = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? PendingIntent.FLAG_IMMUTABLE : PendingIntent.FLAG_UPDATE_CURRENT;
            //Create intent
            PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 10,
                    new Intent("com.weldazo.avis.TRACKER").setPackage(context.getPackageName()), flag);
            AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
            alarmManager.cancel(pendingIntent);
        }

    }

    /**
     * Save the fleet code in shared preferences
     *
     * @param context    Activity context
     * @param vendorCode The fleet code
     */
    public static void saveFleetCode(Context context, String vendorCode) {
        context.getSharedPreferences("fleet_info", Context.MODE_PRIVATE)
                .edit()
                .putString("fleet_info_code", vendorCode)
                .apply();
    }

    /**
     * Get fleet code from shared preference storage
     *
     * @param context Activity context
     * @return The string value to decode for fleet codeInfo or an empty string if not available
     */
    public static String getFleetCode(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("fleet_info", Context.MODE_PRIVATE);
        return sharedPreferences.getString("fleet_info_code", "");
    }


}
