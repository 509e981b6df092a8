package com.weldazo.avis.model;

/**
 * Reply of the QC photo upload (uploadSelfQc); the app shows its message.
 */
public class QCResponse {
    private String message;

    public String getMessage() {
        return message;
    }
}
