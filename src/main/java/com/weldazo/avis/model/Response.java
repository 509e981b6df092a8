package com.weldazo.avis.model;

/**
 * Plain server reply: a status code and a message (deviceMapping answers the vehicle number in it).
 */
public class Response {
    private int status;
    private String message;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
