/*
 * Gson model for the list response: the "data" array becomes a list of BranchMasterRes rows.
 */
package com.weldazo.avis.model.registration;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BranchRentalLocationResAll {
    @SerializedName("data")
    private List<BranchMasterRes> data = null;

    public List<BranchMasterRes> getData() {
        return data;
    }

    public void setData(List<BranchMasterRes> data) {
        this.data = data;
    }
}
