/*
 * Carries an ERA number and a sub number as longs through Android's Parcelable mechanism.
 * writeToParcel writes them in that order and the Parcel constructor reads them back in the same
 * order. The platform rebuilds tokens and typed arrays through CREATOR.
 */
package com.weldazo.avis.model;

import android.os.Parcel;
import android.os.Parcelable;

public class ERAToken implements Parcelable {
    /**
     * Both constructors overwrite these -1 initializers, so a constructed token never keeps them.
     */
    long mERANumber      = -1;
    long  mERASubNumber  = -1;

    public ERAToken(long eraNumber, long subNumber) {
        this.mERANumber = eraNumber;
        this.mERASubNumber = subNumber;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeLong(mERANumber);
        parcel.writeLong(mERASubNumber);
    }

    protected ERAToken(Parcel in) {
        mERANumber = in.readLong();
        mERASubNumber = in.readLong();
    }

    public static final Creator<ERAToken> CREATOR = new Creator<ERAToken>() {
        @Override
        public ERAToken createFromParcel(Parcel in) {
            return new ERAToken(in);
        }

        @Override
        public ERAToken[] newArray(int size) {
            return new ERAToken[size];
        }
    };

    public long getERANumber() {
        return mERANumber;
    }

    public long getERASubNumber() {
        return mERASubNumber;
    }


    public void setERANumber(long eraNumber) { this.mERANumber = eraNumber; }

    public void setERASubNumber(long eraSubNumber) { this.mERASubNumber = eraSubNumber; }
}
