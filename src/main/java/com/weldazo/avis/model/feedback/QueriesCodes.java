/*
 * Gson model with the same ten JSON keys as Queries, ques1 to ques10, each read as a nullable
 * String. Result holds it under "queries_codes", so one key such as ques4 can be looked up in both
 * objects from the same response. A key that is absent stays null. Gson writes the fields through
 * reflection and does not call the setters.
 */
package com.weldazo.avis.model.feedback;

import com.google.gson.annotations.SerializedName;

public class QueriesCodes {
    /**
     * The keys must match Queries key for key, because callers pair the two objects by key name.
     * Renaming a key here alone would break that pairing.
     */
    @SerializedName("ques1")
    private String ques1;
    @SerializedName("ques2")
    private String ques2;
    @SerializedName("ques3")
    private String ques3;
    @SerializedName("ques4")
    private String ques4;
    @SerializedName("ques5")
    private String ques5;
    @SerializedName("ques6")
    private String ques6;
    @SerializedName("ques7")
    private String ques7;
    @SerializedName("ques8")
    private String ques8;
    @SerializedName("ques9")
    private String ques9;
    @SerializedName("ques10")
    private String ques10;

    /**
     * These are plain accessors with no conversion, so the strings come back exactly as parsed,
     * including null.
     */
    public String getQues1() {
        return ques1;
    }

    public String getQues10() {
        return ques10;
    }

    public String getQues2() {
        return ques2;
    }

    public String getQues3() {
        return ques3;
    }

    public String getQues4() {
        return ques4;
    }

    public String getQues5() {
        return ques5;
    }

    public String getQues6() {
        return ques6;
    }

    public String getQues7() {
        return ques7;
    }

    public String getQues8() {
        return ques8;
    }

    public String getQues9() {
        return ques9;
    }

    public void setQues1(String ques1) {
        this.ques1 = ques1;
    }

    public void setQues10(String ques10) {
        this.ques10 = ques10;
    }

    public void setQues2(String ques2) {
        this.ques2 = ques2;
    }

    public void setQues3(String ques3) {
        this.ques3 = ques3;
    }

    public void setQues4(String ques4) {
        this.ques4 = ques4;
    }

    public void setQues5(String ques5) {
        this.ques5 = ques5;
    }

    public void setQues6(String ques6) {
        this.ques6 = ques6;
    }

    public void setQues7(String ques7) {
        this.ques7 = ques7;
    }

    public void setQues8(String ques8) {
        this.ques8 = ques8;
    }

    public void setQues9(String ques9) {
        this.ques9 = ques9;
    }
}
