/*
 * Carries a status code, a message, a file name and three distance and time pairs, all set and
 * read through plain accessors. The distance and time values are kept as text.
 */
package com.weldazo.avis.model;

public class StatusUpdate {
    /**
     * A primitive int, so it reads as 0 until setStatus is called.
     */
    private int status;
    private String message;
    private String file;
    /**
     * Each of the three prefixed groups below holds one distance and one time as unparsed strings;
     * no unit or format is enforced here.
     */
    private String d2gDistance;
    private String d2gTime;
    private String g2pDistance;
    private String g2pTime;
    private String p2dDistance;
    private String p2dTime;

    public String getD2gDistance() {
        return d2gDistance;
    }

    public String getD2gTime() {
        return d2gTime;
    }

    public String getFile() {
        return file;
    }

    public String getG2pDistance() {
        return g2pDistance;
    }

    public String getG2pTime() {
        return g2pTime;
    }

    public String getMessage() {
        return message;
    }

    public String getP2dDistance() {

        return p2dDistance;
    }

    public String getP2dTime() {
        return p2dTime;
    }

    public int getStatus() {
        return status;
    }

    public void setD2gDistance(String d2gDistance) {
        this.d2gDistance = d2gDistance;
    }

    public void setD2gTime(String d2gTime) {
        this.d2gTime = d2gTime;
    }

    public void setFile(String file) {
        this.file = file;
    }

    public void setG2pDistance(String g2pDistance) {
        this.g2pDistance = g2pDistance;
    }

    public void setG2pTime(String g2pTime) {
        this.g2pTime = g2pTime;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setP2dDistance(String p2dDistance) {
        this.p2dDistance = p2dDistance;
    }

    public void setP2dTime(String p2dTime) {
        this.p2dTime = p2dTime;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
