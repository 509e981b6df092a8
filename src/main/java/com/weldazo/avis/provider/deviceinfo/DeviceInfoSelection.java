package com.weldazo.avis.provider.deviceinfo;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;

import com.weldazo.avis.provider.base.AbstractSelection;

/**
 * Selection for the {@code device_info} table.
 */
public class DeviceInfoSelection extends AbstractSelection<DeviceInfoSelection> {
    /**
     * Supplies the device_info table URI to the base selection class.
     */
    @Override
    protected Uri baseUri() {
        return DeviceInfoColumns.CONTENT_URI;
    }

    /**
     * Query the given content resolver using this selection.
     *
     * @param contentResolver The content resolver to query.
     * @param projection A list of which columns to return. Passing null will return all columns, which is inefficient.
     * @param sortOrder How to order the rows, formatted as an SQL ORDER BY clause (excluding the ORDER BY itself). Passing null will use the default sort order, which may be unordered.
     * @return A {@code DeviceInfoCursor} object, which is positioned before the first entry, or null.
     */
    public DeviceInfoCursor query(ContentResolver contentResolver, String[] projection, String sortOrder) {
        // Conditions added through the methods below must be in place before this call, since
        // sel() and args() are read here.
        Cursor cursor = contentResolver.query(uri(), projection, sel(), args(), sortOrder);
        // ContentResolver.query can return null, for example when no provider answers the URI.
        // Null is passed on rather than wrapped, so callers must check for it.
        if (cursor == null) return null;
        return new DeviceInfoCursor(cursor);
    }
    
    /**
     * Query the given content resolver using this selection.
     *
     * @param contentResolver The content resolver to query.
     * @param projection A list of which columns to return. Passing null will return all columns, which is inefficient.
     * @return A {@code DeviceInfoCursor} object, which is positioned before the first entry, or null.
     */
    public DeviceInfoCursor query(ContentResolver contentResolver, String[] projection) {
        // A null sort order defers to the provider's default, which may be unordered.
        return query(contentResolver, projection, null);
    }

    /**
     * Query the given content resolver using this selection.
     *
     * @param contentResolver The content resolver to query.
     * @return A {@code DeviceInfoCursor} object, which is positioned before the first entry, or null.
     */
    public DeviceInfoCursor query(ContentResolver contentResolver) {
        // A null projection returns every column.
        return query(contentResolver, null, null);
    }

    /**
     * The id column is qualified with the table name so the condition stays unambiguous in joins.
     * The primitive longs are boxed first because the base methods are given object arrays.
     */
    public DeviceInfoSelection id(long... value) {
        addEquals(DeviceInfoColumns.TABLE_NAME + "." + DeviceInfoColumns._ID, toObjectArray(value));
        return this;
    }

    /**
     * String values are passed as given. Every builder method returns this and adds to the same
     * selection, so calls chain and conditions accumulate.
     */
    public DeviceInfoSelection gcmid(String... value) {
        addEquals(DeviceInfoColumns.GCMID, value);
        return this;
    }

    public DeviceInfoSelection gcmidNot(String... value) {
        addNotEquals(DeviceInfoColumns.GCMID, value);
        return this;
    }

    public DeviceInfoSelection gcmidLike(String... value) {
        addLike(DeviceInfoColumns.GCMID, value);
        return this;
    }

    public DeviceInfoSelection gcmidContains(String... value) {
        addContains(DeviceInfoColumns.GCMID, value);
        return this;
    }

    public DeviceInfoSelection gcmidStartsWith(String... value) {
        addStartsWith(DeviceInfoColumns.GCMID, value);
        return this;
    }

    public DeviceInfoSelection gcmidEndsWith(String... value) {
        addEndsWith(DeviceInfoColumns.GCMID, value);
        return this;
    }

    public DeviceInfoSelection imei(String... value) {
        addEquals(DeviceInfoColumns.IMEI, value);
        return this;
    }

    public DeviceInfoSelection imeiNot(String... value) {
        addNotEquals(DeviceInfoColumns.IMEI, value);
        return this;
    }

    public DeviceInfoSelection imeiLike(String... value) {
        addLike(DeviceInfoColumns.IMEI, value);
        return this;
    }

    public DeviceInfoSelection imeiContains(String... value) {
        addContains(DeviceInfoColumns.IMEI, value);
        return this;
    }

    public DeviceInfoSelection imeiStartsWith(String... value) {
        addStartsWith(DeviceInfoColumns.IMEI, value);
        return this;
    }

    public DeviceInfoSelection imeiEndsWith(String... value) {
        addEndsWith(DeviceInfoColumns.IMEI, value);
        return this;
    }

    /**
     * int values are boxed with toObjectArray before being handed to the base class, as with id.
     */
    public DeviceInfoSelection appVersion(int... value) {
        addEquals(DeviceInfoColumns.APP_VERSION, toObjectArray(value));
        return this;
    }

    public DeviceInfoSelection appVersionNot(int... value) {
        addNotEquals(DeviceInfoColumns.APP_VERSION, toObjectArray(value));
        return this;
    }

    /**
     * Range comparisons take a single value, unlike the equality forms, which accept several.
     */
    public DeviceInfoSelection appVersionGt(int value) {
        addGreaterThan(DeviceInfoColumns.APP_VERSION, value);
        return this;
    }

    public DeviceInfoSelection appVersionGtEq(int value) {
        addGreaterThanOrEquals(DeviceInfoColumns.APP_VERSION, value);
        return this;
    }

    public DeviceInfoSelection appVersionLt(int value) {
        addLessThan(DeviceInfoColumns.APP_VERSION, value);
        return this;
    }

    public DeviceInfoSelection appVersionLtEq(int value) {
        addLessThanOrEquals(DeviceInfoColumns.APP_VERSION, value);
        return this;
    }

    /**
     * Same integer filters as app_version, applied to nav_app_version.
     */
    public DeviceInfoSelection navAppVersion(int... value) {
        addEquals(DeviceInfoColumns.NAV_APP_VERSION, toObjectArray(value));
        return this;
    }

    public DeviceInfoSelection navAppVersionNot(int... value) {
        addNotEquals(DeviceInfoColumns.NAV_APP_VERSION, toObjectArray(value));
        return this;
    }

    public DeviceInfoSelection navAppVersionGt(int value) {
        addGreaterThan(DeviceInfoColumns.NAV_APP_VERSION, value);
        return this;
    }

    public DeviceInfoSelection navAppVersionGtEq(int value) {
        addGreaterThanOrEquals(DeviceInfoColumns.NAV_APP_VERSION, value);
        return this;
    }

    public DeviceInfoSelection navAppVersionLt(int value) {
        addLessThan(DeviceInfoColumns.NAV_APP_VERSION, value);
        return this;
    }

    public DeviceInfoSelection navAppVersionLtEq(int value) {
        addLessThanOrEquals(DeviceInfoColumns.NAV_APP_VERSION, value);
        return this;
    }

    public DeviceInfoSelection simNumber(String... value) {
        addEquals(DeviceInfoColumns.SIM_NUMBER, value);
        return this;
    }

    public DeviceInfoSelection simNumberNot(String... value) {
        addNotEquals(DeviceInfoColumns.SIM_NUMBER, value);
        return this;
    }

    public DeviceInfoSelection simNumberLike(String... value) {
        addLike(DeviceInfoColumns.SIM_NUMBER, value);
        return this;
    }

    public DeviceInfoSelection simNumberContains(String... value) {
        addContains(DeviceInfoColumns.SIM_NUMBER, value);
        return this;
    }

    public DeviceInfoSelection simNumberStartsWith(String... value) {
        addStartsWith(DeviceInfoColumns.SIM_NUMBER, value);
        return this;
    }

    public DeviceInfoSelection simNumberEndsWith(String... value) {
        addEndsWith(DeviceInfoColumns.SIM_NUMBER, value);
        return this;
    }

    /**
     * Like the other text columns, vehicle number offers equality, exclusion and pattern forms but
     * no range comparisons.
     */
    public DeviceInfoSelection vehicleNumber(String... value) {
        addEquals(DeviceInfoColumns.VEHICLE_NUMBER, value);
        return this;
    }

    public DeviceInfoSelection vehicleNumberNot(String... value) {
        addNotEquals(DeviceInfoColumns.VEHICLE_NUMBER, value);
        return this;
    }

    public DeviceInfoSelection vehicleNumberLike(String... value) {
        addLike(DeviceInfoColumns.VEHICLE_NUMBER, value);
        return this;
    }

    public DeviceInfoSelection vehicleNumberContains(String... value) {
        addContains(DeviceInfoColumns.VEHICLE_NUMBER, value);
        return this;
    }

    public DeviceInfoSelection vehicleNumberStartsWith(String... value) {
        addStartsWith(DeviceInfoColumns.VEHICLE_NUMBER, value);
        return this;
    }

    public DeviceInfoSelection vehicleNumberEndsWith(String... value) {
        addEndsWith(DeviceInfoColumns.VEHICLE_NUMBER, value);
        return this;
    }
}
