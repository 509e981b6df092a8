/*
 * Gson model for one row of the branch and rental-location list. It holds a code and a name for
 * the rental location and for the branch. BranchRentalLocationResAll holds a list of these rows.
 */
package com.weldazo.avis.model.registration;

import com.google.gson.annotations.SerializedName;

public class BranchMasterRes {
    /**
     * Codes are parsed as primitive int, so a missing code reads as 0, not null. A caller cannot
     * tell an absent code from a real 0.
     */
    @SerializedName("rl_code")
    private int rlCode;
    @SerializedName("rl_name")
    private String rlName;
    @SerializedName("branch_code")
    private int branchCode;
    @SerializedName("branch_name")
    private String branchName;

    public int getBranchCode() {
        return branchCode;
    }

    public String getBranchName() {
        return branchName;
    }

    public int getRlCode() {
        return rlCode;
    }

    public String getRlName() {
        return rlName;
    }

    public void setBranchCode(int branchCode) {
        this.branchCode = branchCode;
    }

    public void setBranchName(String branchName) {
        this.branchName = branchName;
    }

    public void setRlCode(int rlCode) {
        this.rlCode = rlCode;
    }

    public void setRlName(String rlName) {
        this.rlName = rlName;
    }
}
