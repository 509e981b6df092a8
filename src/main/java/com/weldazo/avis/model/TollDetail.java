/*
 * Holds one toll transaction from JSON, with each field mapped to its JSON key through
 * @SerializedName, and lets it be passed between Android components through the Parcelable
 * interface. The Parcel constructor reads fields in the same order that writeToParcel writes them.
 * The nullable tax amount is guarded by a presence byte written before it.
 */
package com.weldazo.avis.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class TollDetail implements Parcelable {

    @SerializedName("tax_amount")
    private Double taxAmount;
    @SerializedName("district")
    private String district;
    @SerializedName("tollname")
    private String tollname;
    @SerializedName("type")
    private String type;
    /**
     * A primitive long, so a JSON object without "timestamp" leaves it at 0.
     */
    @SerializedName("timestamp")
    private long timestamp;
    @SerializedName("latitude")
    private String latitude;
    @SerializedName("longitude")
    private String longitude;
    @SerializedName("toll_type")
    private String tollType;
    /**
     * ftType is not written to or read from the parcel, so it is null on any object rebuilt by
     * CREATOR.
     */
    @SerializedName("ftType")
    private String ftType;
    @SerializedName("unique_info")
    private String uniqueInfo;
    @SerializedName("txnRefNum")
    private String txnRefNum;

    /**
     * Mirrors writeToParcel field by field. Any change to the write order must be repeated here,
     * or later fields will read the wrong values.
     */
    protected TollDetail(Parcel in) {
        // A leading byte of 0 means the amount was null and no double follows. Any other byte
        // means a double follows. For example, bytes 1 then 12.5 restore 12.5.
        taxAmount = in.readByte() == 0 ? null : in.readDouble();
        district = in.readString();
        tollname = in.readString();
        type = in.readString();
        timestamp = in.readLong();
        latitude = in.readString();
        longitude = in.readString();
        tollType = in.readString();
        uniqueInfo = in.readString();
        txnRefNum = in.readString();
    }

    /**
     * Android looks up this static field to build TollDetail instances and arrays from a Parcel.
     */
    public static final Creator<TollDetail> CREATOR = new Creator<TollDetail>() {
        @Override
        public TollDetail createFromParcel(Parcel in) {
            return new TollDetail(in);
        }

        @Override
        public TollDetail[] newArray(int size) {
            return new TollDetail[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The flag byte is needed because writeDouble cannot carry null; the reader checks it
        // before deciding whether to read a double.
        if (taxAmount == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(taxAmount);
        }
        dest.writeString(district);
        dest.writeString(tollname);
        dest.writeString(type);
        dest.writeLong(timestamp);
        dest.writeString(latitude);
        dest.writeString(longitude);
        dest.writeString(tollType);
        dest.writeString(uniqueInfo);
        dest.writeString(txnRefNum);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getDistrict() {
        return district;
    }

    public String getFtType() {
        return ftType;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public Double getTaxAmount() {
        return taxAmount;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public String getTollType() {
        return tollType;
    }

    public String getTollname() {
        return tollname;
    }

    public String getTxnRefNum() {
        return txnRefNum;
    }

    public String getType() {
        return type;
    }

    public String getUniqueInfo() {
        return uniqueInfo;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setFtType(String ftType) {
        this.ftType = ftType;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setTaxAmount(Double taxAmount) {
        this.taxAmount = taxAmount;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setTollType(String tollType) {
        this.tollType = tollType;
    }

    public void setTollname(String tollname) {
        this.tollname = tollname;
    }

    public void setTxnRefNum(String txnRefNum) {
        this.txnRefNum = txnRefNum;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUniqueInfo(String uniqueInfo) {
        this.uniqueInfo = uniqueInfo;
    }
}
