package com.galvivio.sdk.intouch.exception;

/**
 * The type Services exception.
 */
public class ServicesException extends RuntimeException {
    /**
     * Instantiates a new Services exception.
     *
     * @param message the message
     */
    public ServicesException(String message) {
        // Unchecked, so callers need not declare or catch it.
        super(message);
    }
}
