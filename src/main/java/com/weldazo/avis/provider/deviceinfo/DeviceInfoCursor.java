package com.weldazo.avis.provider.deviceinfo;

import android.database.Cursor;

import com.weldazo.avis.provider.base.AbstractCursor;

/**
 * Cursor wrapper for the {@code device_info} table.
 */
public class DeviceInfoCursor extends AbstractCursor implements DeviceInfoModel {
    public DeviceInfoCursor(Cursor cursor) {
        super(cursor);
    }

    /**
     * Primary key.
     */
    @Override
    public long getId() {
        // Read through the nullable getter so a null becomes an exception naming the column
        // instead of a silent default.
        Long res = getLongOrNull(DeviceInfoColumns._ID);
        if (res == null)
            throw new NullPointerException("The value of '_id' in the database was null, which is not allowed according to the model definition");
        return res;
    }

    /**
     * Get the {@code gcmid} value.
     * Cannot be {@code null}.
     */
    @Override
    public String getGcmid() {
        // Mirrors the write-side rule in putGcmid, which refuses null.
        String res = getStringOrNull(DeviceInfoColumns.GCMID);
        if (res == null)
            throw new NullPointerException("The value of 'gcmid' in the database was null, which is not allowed according to the model definition");
        return res;
    }

    /**
     * Get the {@code imei} value.
     * Cannot be {@code null}.
     */
    @Override
    public String getImei() {
        String res = getStringOrNull(DeviceInfoColumns.IMEI);
        if (res == null)
            throw new NullPointerException("The value of 'imei' in the database was null, which is not allowed according to the model definition");
        return res;
    }

    /**
     * Get the {@code app_version} value.
     * Cannot be {@code null}.
     */
    @Override
    public int getAppVersion() {
        // Checked before returning because unboxing a null Integer into int would throw without
        // naming the column.
        Integer res = getIntegerOrNull(DeviceInfoColumns.APP_VERSION);
        if (res == null)
            throw new NullPointerException("The value of 'app_version' in the database was null, which is not allowed according to the model definition");
        return res;
    }

    /**
     * Get the {@code nav_app_version} value.
     * Cannot be {@code null}.
     */
    @Override
    public int getNavAppVersion() {
        // Same unboxing guard as getAppVersion.
        Integer res = getIntegerOrNull(DeviceInfoColumns.NAV_APP_VERSION);
        if (res == null)
            throw new NullPointerException("The value of 'nav_app_version' in the database was null, which is not allowed according to the model definition");
        return res;
    }

    /**
     * Get the {@code sim_number} value.
     * Can be {@code null}.
     */
    @Override
    public String getSimNumber() {
        // Null is a legal value here and is passed through unchanged, unlike the required columns
        // above.
        String res = getStringOrNull(DeviceInfoColumns.SIM_NUMBER);
        return res;
    }

    /**
     * Get the {@code vehicle_number} value.
     * Can be {@code null}.
     */
    @Override
    public String getVehicleNumber() {
        String res = getStringOrNull(DeviceInfoColumns.VEHICLE_NUMBER);
        return res;
    }
}
