package com.weldazo.avis.model;

/**
 * Reply of the driving-licence image upload (ImageUploader): a status (200 = stored) and a
 * message.
 */
public class UpdateDLRes {
    private int status;
    private String message;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
