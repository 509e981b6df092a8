/*
 * Its one constructor takes each leg's distance and time as strings, in the order g2p, p2d, d2g,
 * with total distance and total time last. That order differs from the field declarations, which
 * list the totals first. The class declares no accessors.
 */
package com.weldazo.avis.model;

public class PaymentTypeModel {

    private String totalDistance ;
    private String totalTime;
    private String g2pDistance;
    private String g2pTime;
    private String p2dDistance;
    private String p2dTime;
    private String d2gDistance;
    private String d2gTime;

    public PaymentTypeModel(String g2pDistance,String g2pTime,String p2dDistance,String p2dTime,
                            String d2gDistance,String d2gTime,String totalDistance, String totalTime){

        this.g2pDistance = g2pDistance;
        this.g2pTime = g2pTime;
        this.p2dDistance = p2dDistance;
        this.p2dTime = p2dTime;
        this.d2gDistance = d2gDistance;
        this. d2gTime = d2gTime;
        this.totalDistance = totalDistance;
        this.totalTime = totalTime;
    }


}
