/*
 * Builds the values for a device_info row through chained put methods. Each one writes a single
 * column into the inherited map and returns the same builder. The filled values are then written
 * in one of two ways. Insert adds them at the table's content URI, and update applies them to the
 * rows a DeviceInfoSelection matches.
 */
package com.weldazo.avis.provider.deviceinfo;

import android.content.ContentResolver;
import android.net.Uri;

import com.weldazo.avis.provider.base.AbstractContentValues;

/**
 * Content values builder class for table 'device_info'
 */
public class DeviceInfoContentValues extends AbstractContentValues {

    public DeviceInfoContentValues putGcmid(String value) {
        // gcmid and imei reject null straight away, matching the cursor's rule that these two
        // columns are never null.
        if(value == null) throw new IllegalArgumentException("gcmid must not be null");
        mContentValues.put(DeviceInfoColumns.GCMID, value);
        return this;
    }

    public DeviceInfoContentValues putImei(String value) {
        if(value == null) throw new IllegalArgumentException("imei must not be null");
        mContentValues.put(DeviceInfoColumns.IMEI, value);
        return this;
    }

    public DeviceInfoContentValues putAppVersion(int value) {
        mContentValues.put(DeviceInfoColumns.APP_VERSION, value);
        return this;
    }

    public DeviceInfoContentValues putNavAppVersion(int value) {
        mContentValues.put(DeviceInfoColumns.NAV_APP_VERSION, value);
        return this;
    }

    public DeviceInfoContentValues putSimNumber(String value) {
        mContentValues.put(DeviceInfoColumns.SIM_NUMBER, value);
        return this;
    }

    /**
     * Stores an explicit SQL NULL. This differs from never calling a put method, which leaves the
     * column out of the insert or update altogether.
     */
    public DeviceInfoContentValues putSimNumberNull() {
        mContentValues.putNull(DeviceInfoColumns.SIM_NUMBER);
        return this;
    }

    public DeviceInfoContentValues putVehicleNumber(String value) {
        mContentValues.put(DeviceInfoColumns.VEHICLE_NUMBER, value);
        return this;
    }

    public DeviceInfoContentValues putVehicleNumberNull() {
        mContentValues.putNull(DeviceInfoColumns.VEHICLE_NUMBER);
        return this;
    }

    @Override
    public Uri uri() {
        return DeviceInfoColumns.CONTENT_URI;
    }

    /**
     * Update row(s) using the values stored by this object and the given selection.
     *
     * @param contentResolver The content resolver to use.
     * @param where The DeviceInfoSelection to use.
     */
    public int update(ContentResolver contentResolver, DeviceInfoSelection where) {
        // A null selection passes a null clause and null arguments, so no row filter is sent to
        // the resolver.
        return contentResolver.update(uri(), values(), where == null ? null : where.sel(), where == null ? null : where.args());
    }
}
