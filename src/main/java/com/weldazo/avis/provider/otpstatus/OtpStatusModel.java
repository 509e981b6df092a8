/*
 * Read-only contract for an otp_status row, implemented by OtpStatusCursor; every getter except
 * getCustomerCode returns a primitive.
 */
package com.weldazo.avis.provider.otpstatus;

import com.weldazo.avis.provider.base.BaseModel;

public interface OtpStatusModel extends BaseModel
{
    long getEraId();

    int getEndOtpFlag();

    /**
     * Can be {@code null}.
     */
    Long getCustomerCode();

    int getStartOtpFlag();

    int getStartOtpSubmitStatus();

    int getEndOtpSubmitStatus();

    int getResendTime();
}
