package com.weldazo.avis.model.registration;

/**
 * The result part of the registerUser reply: its status (200, 202 or 203) and message.
 */
public class UserRegisterResult {
    private int status;
    private String message;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
