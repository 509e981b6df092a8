/*
 * Groups an ERA number, a sub number, three integer status fields and a list of journey logs into
 * one mutable object, with plain accessors and no validation. The constructor creates the list
 * empty, so it stays non-null unless setJourneyLogs stores null.
 */
package com.weldazo.avis.model;

import java.util.ArrayList;
import java.util.List;

public class BulkUpdate {
    private int eraNumber;
    private int signatureStatus;
    private int subNo;
    private int futureRequirementStatus;
    private int feedbackStatus;
    private List<JourneyLog> journeyLogs;

    public BulkUpdate() {
        journeyLogs = new ArrayList<>();
    }


    public int getEraNumber() {
        return eraNumber;
    }

    public int getFeedbackStatus() {
        return feedbackStatus;
    }

    public int getFutureRequirementStatus() {
        return futureRequirementStatus;
    }

    /**
     * Returns the stored list itself, not a copy, so entries a caller adds or removes change this
     * object.
     */
    public List<JourneyLog> getJourneyLogs() {
        return journeyLogs;
    }

    public int getSignatureStatus() {
        return signatureStatus;
    }

    public int getSubNo() {
        return subNo;
    }

    public void setEraNumber(int eraNumber) {
        this.eraNumber = eraNumber;
    }

    public void setFeedbackStatus(int feedbackStatus) {
        this.feedbackStatus = feedbackStatus;
    }

    public void setFutureRequirementStatus(int futureRequirementStatus) {
        this.futureRequirementStatus = futureRequirementStatus;
    }

    public void setJourneyLogs(List<JourneyLog> journeyLogs) {
        this.journeyLogs = journeyLogs;
    }

    public void setSignatureStatus(int signatureStatus) {
        this.signatureStatus = signatureStatus;
    }

    public void setSubNo(int subNo) {
        this.subNo = subNo;
    }


}
