/*
 * Holds nine string values, a message string and a boxed status, filled and read only through
 * plain getters and setters that apply no checks or conversions. Fields without a SerializedName
 * annotation bind to serialized keys by their exact Java names under Gson's default naming, so
 * renaming one of them changes which key fills it.
 */
package com.weldazo.avis.model;

import com.google.gson.annotations.SerializedName;

public class AlarmData {

    private String dropOffClosure;
    private String listRefresh;
    private String notAccepted;
    private String journeyNotStarted;
    private String message;
    /**
     * Boxed Integer, so it is null when never set or absent from the input; unboxing it into an
     * int without a check throws NullPointerException.
     */
    private Integer status;
    private String pickUpNotDone;
    private String closureTime;
    private String closureStatus;

    /**
     * Binds the serialized key closuregt10, not the field name, to the next field, so the Java
     * field can be renamed without changing the key.
     */
    @SerializedName("closuregt10")
    private String closureStatusGtTenHour;
    private String pickupEnable;

    public String getClosureStatus() {
        return closureStatus;
    }

    public String getPickupEnable() {
        return pickupEnable;
    }

    public void setPickupEnable(String pickupEnable) {
        this.pickupEnable = pickupEnable;
    }

    public String getClosureStatusGtTenHour() {
        return closureStatusGtTenHour;
    }

    public void setClosureStatusGtTenHour(String closureStatusGtTenHour) {
        this.closureStatusGtTenHour = closureStatusGtTenHour;
    }

    public void setClosureStatus(String closureStatus) {
        this.closureStatus = closureStatus;
    }

    public String getClosureTime() {
        return closureTime;
    }

    public void setClosureTime(String closureTime) {
        this.closureTime = closureTime;
    }

    public String getDropOffClosure() {
        return dropOffClosure;
    }

    public void setDropOffClosure(String dropOffClosure) {
        this.dropOffClosure = dropOffClosure;
    }

    public String getListRefresh() {
        return listRefresh;
    }

    public void setListRefresh(String listRefresh) {
        this.listRefresh = listRefresh;
    }

    public String getNotAccepted() {
        return notAccepted;
    }

    public void setNotAccepted(String notAccepted) {
        this.notAccepted = notAccepted;
    }

    public String getJourneyNotStarted() {
        return journeyNotStarted;
    }

    public void setJourneyNotStarted(String journeyNotStarted) {
        this.journeyNotStarted = journeyNotStarted;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public String getPickUpNotDone() {
        return pickUpNotDone;
    }

    public void setPickUpNotDone(String pickUpNotDone) {
        this.pickUpNotDone = pickUpNotDone;
    }

}
