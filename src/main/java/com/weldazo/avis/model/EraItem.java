/*
 * Holds an ERA number, a status and a sub number as ints, all 0 until set, with plain getters and
 * setters.
 */
package com.weldazo.avis.model;

public class EraItem {
    private int eraNumber;
    private int status;
    private int subNo;

    public int getEraNumber() {
        return eraNumber;
    }

    public int getStatus() {
        return status;
    }

    public int getSubNo() {
        return subNo;
    }

    public void setEraNumber(int eraNumber) {
        this.eraNumber = eraNumber;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setSubNo(int subNo) {
        this.subNo = subNo;
    }
}
