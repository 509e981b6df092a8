/*
 * Holds an ERA ID, an ERA number and a sub number as longs, with getters and setters. The
 * constructor takes the ID first, then the number and the sub number, which differs from the field
 * declaration order, so positional calls must follow the constructor's order.
 */
package com.weldazo.avis.model;

public class ERADelete {
    long eraNumber;
    long eraID;
    long subNumber;

    public ERADelete(long eraID, long eraNumber, long subNumber) {
        this.eraID = eraID;
        this.eraNumber = eraNumber;
        this.subNumber = subNumber;
    }

    public long getEraID() {
        return eraID;
    }

    public long getEraNumber() {
        return eraNumber;
    }

    public long getSubNumber() {
        return subNumber;
    }

    public void setEraID(long eraID) {
        this.eraID = eraID;
    }

    public void setEraNumber(long eraNumber) {
        this.eraNumber = eraNumber;
    }

    public void setSubNumber(long subNumber) {
        this.subNumber = subNumber;
    }
}
