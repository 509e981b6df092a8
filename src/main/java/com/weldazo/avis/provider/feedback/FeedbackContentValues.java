/*
 * Gathers column values for the feedback table through chained put methods and then writes them
 * with a ContentResolver. Each put stores one value under its FeedbackColumns name in the
 * inherited mContentValues and returns this, so calls can be strung together before update. uri()
 * fixes the target at FeedbackColumns.CONTENT_URI, so every update goes to the feedback table.
 */
package com.weldazo.avis.provider.feedback;

import android.content.ContentResolver;
import android.net.Uri;

import com.weldazo.avis.provider.base.AbstractContentValues;

/**
 * Content values wrapper for the {@code feedback} table.
 */
public class FeedbackContentValues extends AbstractContentValues {
    /**
     * Supplies the target URI that update passes to the resolver.
     */
    @Override
    public Uri uri() {
        return FeedbackColumns.CONTENT_URI;
    }

    /**
     * Update row(s) using the values stored by this object and the given selection.
     *
     * @param contentResolver The content resolver to use.
     * @param where           The selection to use (can be {@code null}).
     */
    public int update(ContentResolver contentResolver, FeedbackSelection where) {
        // A null FeedbackSelection sends null for both the selection and the arguments instead of
        // dereferencing it. Otherwise its sel() and args() are passed together so the placeholders
        // and their values stay paired. The result is the row count that the resolver returns.
        return contentResolver.update(uri(), values(), where == null ? null : where.sel(), where == null ? null : where.args());
    }


    /**
     * Stores era_id as a long, matching FeedbackCursor.getEraId.
     */
    public FeedbackContentValues putEraId(long value) {
        mContentValues.put(FeedbackColumns.ERA_ID, value);
        return this;
    }


    /**
     * Answer values are stored as given, with no range check, so any int is accepted.
     */
    public FeedbackContentValues putAns1(int value) {
        mContentValues.put(FeedbackColumns.ANS1, value);
        return this;
    }


    public FeedbackContentValues putAns2(int value) {
        mContentValues.put(FeedbackColumns.ANS2, value);
        return this;
    }


    public FeedbackContentValues putAns3(int value) {
        mContentValues.put(FeedbackColumns.ANS3, value);
        return this;
    }


    public FeedbackContentValues putAns4(int value) {
        mContentValues.put(FeedbackColumns.ANS4, value);
        return this;
    }


    public FeedbackContentValues putAns5(int value) {
        mContentValues.put(FeedbackColumns.ANS5, value);
        return this;
    }


    public FeedbackContentValues putAns6(int value) {
        mContentValues.put(FeedbackColumns.ANS6, value);
        return this;
    }


    public FeedbackContentValues putAns7(int value) {
        mContentValues.put(FeedbackColumns.ANS7, value);
        return this;
    }


    public FeedbackContentValues putAns8(int value) {
        mContentValues.put(FeedbackColumns.ANS8, value);
        return this;
    }


    public FeedbackContentValues putAns9(int value) {
        mContentValues.put(FeedbackColumns.ANS9, value);
        return this;
    }


    public FeedbackContentValues putAns10(int value) {
        mContentValues.put(FeedbackColumns.ANS10, value);
        return this;
    }


    /**
     * Only remark can be null, since every other put takes a primitive. It is rejected with
     * IllegalArgumentException before anything is stored, so the map is left unchanged.
     */
    public FeedbackContentValues putRemark(String value) {
        if (value == null) throw new IllegalArgumentException("remark must not be null");
        mContentValues.put(FeedbackColumns.REMARK, value);
        return this;
    }


    /**
     * Stores the int without validation.
     */
    public FeedbackContentValues putContactCustomer(int value) {
        mContentValues.put(FeedbackColumns.CONTACT_CUSTOMER, value);
        return this;
    }


    /**
     * Stores the status int as given, with no check on which values are allowed.
     */
    public FeedbackContentValues putFeedbackStatus(int value) {
        mContentValues.put(FeedbackColumns.FEEDBACK_STATUS, value);
        return this;
    }

}
