/*
 * Holds integer codes for alarm settings: severity levels, alarm configuration ids, and
 * sub-options for the geofence, ignition, distance and mileage alarms. Values repeat across
 * groups. For example, ALARM_GEOFENCE_ENTRY and ALARM_IGNITION_ON are both 2, so a code means
 * something only together with the alarm it belongs to.
 */
package com.galvivio.sdk.intouch;

import androidx.annotation.Keep;

/**
 * Keep stops code shrinking from removing or renaming these public fields.
 */
@Keep
public class InTouchConstants {

    public static final int ALARM_SEVERITY_HIGH = 1;
    public static final int ALARM_SEVERITY_NORMAL = 0;

    /* in touch alarms configuration id*/
    public static final int ALARM_TOWING = 29;
    public static final int ALARM_IDLE = 28;
    public static final int ALARM_STOPPAGE = 27;
    public static final int ALARM_GEOFENCE = 26;
    public static final int ALARM_UNPLUGGED = 23;
    public static final int ALARM_OVERSPEED = 22;
    public static final int ALARM_IGNITION = 21;
    public static final int ALARM_PANIC = 24;
    public static final int ALARM_DAY_FIRST_IGNITION = 5;
    public static final int ALARM_GEOFENCE_STAY_LONG = 4;
    public static final int ALARM_GEOFENCE_EXIT = 3;
    public static final int ALARM_GEOFENCE_ENTRY = 2;
    /**
     * The geofence, ignition and distance sub-options each start at 1, so the same number picks a
     * different option in each group.
     */
    public static final int ALARM_GEOFENCE_ENTRY_EXIT = 1;
    public static final int ALARM_IGNITION_ON = 2;
    public static final int ALARM_IGNITION_OFF = 3;
    public static final int ALARM_IGNITION_ON_OFF = 1;

    public static final int ALARM_DISTANCE_COVERED_ATLEAST = 1;
    public static final int ALARM_DISTANCE_COVERED_ATMOST = 2;

    public static final int ALARM_GPS_CONNECTIVITY = 146;
    public static final int ALARM_INTERNAL_BATTERY_VOLTAGE = 161;
    public static final int ALARM_GPRS_CONNECTIVITY = 126;
    public static final int ALARM_DISTANCE_COVERED = 151;
    public static final int ALARM_VEHICLE_BATTERY = 129;
    public static final int ALARM_MILEAGE= 133;
    /**
     * Daily and monthly choose the mileage period and reuse the values 0 and 1 that the severity
     * levels also use.
     */
    public static final int ALARM_MILEAGE_DAILY= 0;
    public static final int ALARM_MILEAGE_MONTHLY= 1;


}
