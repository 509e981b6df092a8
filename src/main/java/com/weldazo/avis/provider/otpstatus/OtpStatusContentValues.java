/*
 * Collects column values for otp_status through chained put calls, each returning this, and sends
 * them to CONTENT_URI with update, which filters rows through an OtpStatusSelection. A typical
 * chain is putEraId(5).putResendTime(30) followed by update(resolver, selection).
 */
package com.weldazo.avis.provider.otpstatus;

import android.content.ContentResolver;
import android.net.Uri;

import com.weldazo.avis.provider.base.AbstractContentValues;

/**
 * Content values wrapper for the {@code otp_status} table.
 */
public class OtpStatusContentValues extends AbstractContentValues
{
    @Override
    public Uri uri() {
        return OtpStatusColumns.CONTENT_URI;
    }

    /** Update row(s) using the values stored by this object and the given selection. */
    public int update(ContentResolver contentResolver, OtpStatusSelection where) {
        // With a null selection, both the WHERE text and its arguments are null, so the provider
        // gets no row filter. The result is the row count that ContentResolver.update returns.
        return contentResolver.update(uri(), values(), where == null ? null : where.sel(), where != null ? where.args() : null);
    }

    public OtpStatusContentValues putEraId(long value) {
        mContentValues.put(OtpStatusColumns.ERA_ID, value);
        return this;
    }


    public OtpStatusContentValues putEndOtpFlag(int value) {
        mContentValues.put(OtpStatusColumns.END_OTP_FLAG, value);
        return this;
    }


    /**
     * This is the only putter taking a boxed type, since customer_code is the one nullable column
     * of this table. putCustomerCodeNull below stores an explicit NULL.
     */
    public OtpStatusContentValues putCustomerCode(Long value) {
        mContentValues.put(OtpStatusColumns.CUSTOMER_CODE, value);
        return this;
    }

    public OtpStatusContentValues putCustomerCodeNull() {
        mContentValues.putNull(OtpStatusColumns.CUSTOMER_CODE);
        return this;
    }

    public OtpStatusContentValues putStartOtpFlag(int value) {
        mContentValues.put(OtpStatusColumns.START_OTP_FLAG, value);
        return this;
    }


    public OtpStatusContentValues putStartOtpSubmitStatus(int value) {
        mContentValues.put(OtpStatusColumns.START_OTP_SUBMIT_STATUS, value);
        return this;
    }


    public OtpStatusContentValues putEndOtpSubmitStatus(int value) {
        mContentValues.put(OtpStatusColumns.END_OTP_SUBMIT_STATUS, value);
        return this;
    }


    public OtpStatusContentValues putResendTime(int value) {
        mContentValues.put(OtpStatusColumns.RESEND_TIME, value);
        return this;
    }

}
