/*
 * Collects column values for status_update rows through chained put methods, each writing one
 * StatusUpdateColumns key into the inherited mContentValues and returning the same object. update
 * then hands those values, with the clause and arguments of an optional StatusUpdateSelection, to
 * ContentResolver.update at the table's URI.
 */
package com.weldazo.avis.provider.statusupdate;

import android.content.ContentResolver;
import android.net.Uri;

import com.weldazo.avis.provider.base.AbstractContentValues;

/**
 * Content values wrapper for the {@code status_update} table.
 */
public class StatusUpdateContentValues extends AbstractContentValues {
    @Override
    public Uri uri() {
        return StatusUpdateColumns.CONTENT_URI;
    }


    /**
     * Update row(s) using the values stored by this object and the given selection.
     *
     * @param contentResolver The content resolver to use.
     * @param where           The selection to use (can be {@code null}).
     */
    public int update(ContentResolver contentResolver, StatusUpdateSelection where) {
        // A null where sends null for both selection and arguments, so no filter is passed; the
        // result is the row count ContentResolver.update reports.
        return contentResolver.update(uri(), values(), where == null ? null : where.sel(), where == null ? null : where.args());
    }

    /**
     * era_id takes a primitive long and has no null variant, matching the non-null era_id the
     * cursor reads.
     */
    public StatusUpdateContentValues putEraId(long value) {
        mContentValues.put(StatusUpdateColumns.ERA_ID, value);
        return this;
    }

    public StatusUpdateContentValues putSecondaryStatusTo(Integer value) {
        mContentValues.put(StatusUpdateColumns.SECONDARY_STATUS_TO, value);
        return this;
    }

    public StatusUpdateContentValues putSecondaryStatusToNull() {
        mContentValues.putNull(StatusUpdateColumns.SECONDARY_STATUS_TO);
        return this;
    }

    public StatusUpdateContentValues putTime(Long value) {
        mContentValues.put(StatusUpdateColumns.TIME, value);
        return this;
    }

    public StatusUpdateContentValues putTimeNull() {
        mContentValues.putNull(StatusUpdateColumns.TIME);
        return this;
    }

    /**
     * Latitude and longitude are stored as text, so callers pass coordinates already formatted as
     * strings.
     */
    public StatusUpdateContentValues putLatitude(String value) {
        mContentValues.put(StatusUpdateColumns.LATITUDE, value);
        return this;
    }

    public StatusUpdateContentValues putLatitudeNull() {
        mContentValues.putNull(StatusUpdateColumns.LATITUDE);
        return this;
    }

    public StatusUpdateContentValues putLongitude(String value) {
        mContentValues.put(StatusUpdateColumns.LONGITUDE, value);
        return this;
    }

    public StatusUpdateContentValues putLongitudeNull() {
        mContentValues.putNull(StatusUpdateColumns.LONGITUDE);
        return this;
    }

    public StatusUpdateContentValues putStatusUpdateStatus(Integer value) {
        mContentValues.put(StatusUpdateColumns.STATUS_UPDATE_STATUS, value);
        return this;
    }

    /**
     * Null variants store an explicit NULL under the key rather than omitting it, so an update
     * clears the column.
     */
    public StatusUpdateContentValues putStatusUpdateStatusNull() {
        mContentValues.putNull(StatusUpdateColumns.STATUS_UPDATE_STATUS);
        return this;
    }
}
