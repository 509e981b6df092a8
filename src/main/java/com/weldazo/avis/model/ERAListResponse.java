/*
 * Holds a list of EraItem with a message and an int status. The list starts empty, so getEraList
 * is non-null until setEraList stores null. The getter returns the stored list itself rather than
 * a copy.
 */
package com.weldazo.avis.model;

import java.util.ArrayList;
import java.util.List;

public class ERAListResponse {
    private List<EraItem> eraList;
    private String message;
    private int status;

    public ERAListResponse() {
        eraList = new ArrayList<>();
    }


    public List<EraItem> getEraList() {
        return eraList;
    }

    public String getMessage() {
        return message;
    }

    public int getStatus() {
        return status;
    }

    public void setEraList(List<EraItem> eraList) {
        this.eraList = eraList;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setStatus(int status) {
        this.status = status;
    }

}
