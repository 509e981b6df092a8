/*
 * Describes an update record with an app name, platform, response text and an integer version. It
 * offers plain setters and also with-methods that set the same fields but return the object, so
 * several fields can be set in one chained expression.
 */
package com.weldazo.avis.model;

public class Update {
    private String APP;
    private String platform;
    private String response;
    /**
     * A primitive int, so it reads as 0 until set.
     */
    private int version;

    public String getAPP() {
        return APP;
    }

    public String getPlatform() {
        return platform;
    }

    public String getResponse() {
        return response;
    }

    public int getVersion() {
        return version;
    }

    public void setAPP(String APP) {
        this.APP = APP;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void setResponse(String response) {
        this.response = response;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    /**
     * Assigns the same field as setAPP but returns this. That allows chains such as new
     * Update().withAPP(a).withVersion(3), which leave APP as a and version as 3.
     */
    public Update withAPP(String APP) {
        this.APP = APP;
        return this;
    }

    public Update withPlatform(String platform) {
        this.platform = platform;
        return this;
    }

    public Update withResponse(String response) {
        this.response = response;
        return this;
    }

    public Update withVersion(int version) {
        this.version = version;
        return this;
    }
}
