package com.galvivio.sdk.intouch.auth;

/**
 * The enum Intouch error.
 */
public enum InTouchError {


    /**
     * Unknown issue intouch error.
     */
    UNKNOWN_ISSUE(0, "Unknown issue"),

    /**
     * Success intouch error.
     */
    SUCCESS(200, "Success"),

    /**
     * Success intouch error.
     */
    SUCCESS_201(201, "Success"),

    /**
     * Device not found intouch error.
     */
    DEVICE_NOT_FOUND(203, "Device not found"),

    /**
     * Content not found intouch error.
     */
    CONTENT_NOT_FOUND(204, "No Content"),

    /**
     * Invalid request intouch error.
     */
    INVALID_REQUEST(400, "Bad request"),

    /**
     * Access denied intouch error.
     */
    ACCESS_DENIED(401, "Unauthorized Request. Access to API is forbidden."),

    /**
     * Limit exceeded intouch error.
     */
    LIMIT_EXCEEDED(403, "Limit Exceeded"),

    /**
     * Url not found intouch error.
     */
    URL_NOT_FOUND(404, "URL Not Found"),

    /**
     * Internal server error intouch error.
     */
    SERVER_ERROR(500, "Something went wrong"),

    /**
     * Server maintenance break intouch error.
     */
    SERVER_MAINTENANCE_BREAK(503, "Something went wrong"),

    /**
     * SDK Initialization error
     */
    SDK_INITIALIZATION_ERROR(1, "SDK was not initialized"),

    /**
     * Auto creation of device is disabled in intouch panel
     */
    DISABLE_AUTO_DEVICE_CREATION(423, "Auto device creation in selected account is disabled"),

    /**
     * The lone semicolon ends the constant list, so the last constant can keep its trailing comma.
     */
    ;

    /**
     * Codes 0 and 1 are SDK-side codes, not HTTP statuses; the other codes match HTTP status
     * values, 423 included.
     */
    int httpCode;
    String message;

    InTouchError(int httpCode, String message) {
        this.httpCode = httpCode;
        this.message = message;
    }

    /**
     * Gets code.
     *
     * @return the code
     */
    public int getCode() {
        // IntouchAuthManager reports errors with the constant name from toString(), not with this
        // code or message.
        return httpCode;
    }

    /**
     * Gets message.
     *
     * @return the message
     */
    public String getMessage() {
        return message;
    }

}
