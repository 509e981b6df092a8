/*
 * Holds a distance and a time for each of three legs, g2p, p2d and d2g, all as strings with plain
 * getters and setters. Nothing is parsed here, so values keep whatever text and units they were
 * given, and each stays null until set. PaymentTypeModel carries the same six values plus two
 * totals.
 */
package com.weldazo.avis.model;

public class JourneyLegs {

    private String g2pDistance;
    private String g2pTime;
    private String p2dDistance;
    private String p2dTime;
    private String d2gDistance;
    private String d2gTime;

    public String getD2gDistance() {
        return d2gDistance;
    }

    public String getD2gTime() {
        return d2gTime;
    }

    public String getG2pDistance() {
        return g2pDistance;
    }

    public String getG2pTime() {
        return g2pTime;
    }

    public String getP2dDistance() {
        return p2dDistance;
    }

    public String getP2dTime() {
        return p2dTime;
    }

    public void setD2gDistance(String d2gDistance) {
        this.d2gDistance = d2gDistance;
    }

    public void setD2gTime(String d2gTime) {
        this.d2gTime = d2gTime;
    }

    public void setG2pDistance(String g2pDistance) {
        this.g2pDistance = g2pDistance;
    }

    public void setG2pTime(String g2pTime) {
        this.g2pTime = g2pTime;
    }

    public void setP2dDistance(String p2dDistance) {
        this.p2dDistance = p2dDistance;
    }

    public void setP2dTime(String p2dTime) {
        this.p2dTime = p2dTime;
    }
}
