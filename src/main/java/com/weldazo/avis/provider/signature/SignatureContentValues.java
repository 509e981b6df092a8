package com.weldazo.avis.provider.signature;

import android.content.ContentResolver;
import android.net.Uri;

import com.weldazo.avis.provider.base.AbstractContentValues;

/**
 * Content values wrapper for the {@code signature} table.
 */
public class SignatureContentValues extends AbstractContentValues {
    /**
     * Every insert and update made through this object targets the signature table URI.
     */
    @Override
    public Uri uri() {
        return SignatureColumns.CONTENT_URI;
    }


    /**
     * Update row(s) using the values stored by this object and the given selection.
     *
     * @param contentResolver The content resolver to use.
     * @param where           The selection to use (can be {@code null}).
     */
    public int update(ContentResolver contentResolver, SignatureSelection where) {
        // A null where passes a null selection and null arguments to the provider. Returns the
        // updated row count that ContentResolver reports.
        return contentResolver.update(uri(), values(), where == null ? null : where.sel(), where == null ? null : where.args());
    }

    /**
     * Takes a primitive long, so era_id can never be set to NULL through this class. This matches
     * era_id being non-null in the model.
     */
    public SignatureContentValues putEraId(long value) {
        mContentValues.put(SignatureColumns.ERA_ID, value);
        return this;
    }

    public SignatureContentValues putPath(String value) {
        mContentValues.put(SignatureColumns.PATH, value);
        return this;
    }

    public SignatureContentValues putPathNull() {
        mContentValues.putNull(SignatureColumns.PATH);
        return this;
    }

    /**
     * Takes a boxed Long, so callers may pass null. putTimeNull writes NULL explicitly.
     */
    public SignatureContentValues putTime(Long value) {
        mContentValues.put(SignatureColumns.TIME, value);
        return this;
    }

    public SignatureContentValues putTimeNull() {
        mContentValues.putNull(SignatureColumns.TIME);
        return this;
    }

    /**
     * Boxed Integer, so a missing status can be stored as NULL rather than 0.
     */
    public SignatureContentValues putImageStatus(Integer value) {
        mContentValues.put(SignatureColumns.IMAGE_STATUS, value);
        return this;
    }

    public SignatureContentValues putImageStatusNull() {
        mContentValues.putNull(SignatureColumns.IMAGE_STATUS);
        return this;
    }
}
