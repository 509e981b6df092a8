package com.weldazo.avis.provider.images;

import android.content.ContentResolver;
import android.net.Uri;

import com.weldazo.avis.provider.base.AbstractContentValues;

/**
 * Content values wrapper for the {@code images} table.
 */
public class ImagesContentValues extends AbstractContentValues {
    @Override
    public Uri uri() {
        return ImagesColumns.CONTENT_URI;
    }

    /**
     * Update row(s) using the values stored by this object and the given selection.
     *
     * @param contentResolver The content resolver to use.
     * @param where The selection to use (can be {@code null}).
     */
    public int update(ContentResolver contentResolver, ImagesSelection where) {
        // A null selection passes null for both the clause and its arguments. By the
        // ContentResolver contract, that applies no row filter.
        return contentResolver.update(uri(), values(), where == null ? null : where.sel(), where == null ? null : where.args());
    }

    /**
     * era_id takes a primitive and has no null setter, which matches ImagesCursor.getEraId()
     * throwing when the stored value is null.
     */
    public ImagesContentValues putEraId(long value) {
        mContentValues.put(ImagesColumns.ERA_ID, value);
        return this;
    }

    public ImagesContentValues putPath(String value) {
        mContentValues.put(ImagesColumns.PATH, value);
        return this;
    }

    public ImagesContentValues putPathNull() {
        mContentValues.putNull(ImagesColumns.PATH);
        return this;
    }

    /**
     * Passing null here stores SQL NULL, the same as putTimeNull().
     */
    public ImagesContentValues putTime(Long value) {
        mContentValues.put(ImagesColumns.TIME, value);
        return this;
    }

    public ImagesContentValues putTimeNull() {
        mContentValues.putNull(ImagesColumns.TIME);
        return this;
    }

    /**
     * Passing null here stores SQL NULL, the same as putImageStatusNull().
     */
    public ImagesContentValues putImageStatus(Integer value) {
        mContentValues.put(ImagesColumns.IMAGE_STATUS, value);
        return this;
    }

    public ImagesContentValues putImageStatusNull() {
        mContentValues.putNull(ImagesColumns.IMAGE_STATUS);
        return this;
    }
}
