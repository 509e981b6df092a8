/*
 * Describes one toll record (name, time, amount, payment method, toll type, location and image
 * file name) that Gson can fill from JSON and that can be passed between Android components as a
 * Parcelable. getImageUri turns the stored file name into a local file path. On older API levels
 * it builds the path under the app's pictures folder. On newer levels it looks the name up in
 * MediaStore. writeToParcel and the Parcel constructor must stay in the same field order for a
 * round trip to work.
 */
package com.weldazo.avis.model;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.os.Build;
import android.os.Environment;
import android.os.Parcel;
import android.os.Parcelable;
import android.provider.MediaStore;

import com.google.gson.annotations.SerializedName;

import java.io.File;

public class TollData implements Parcelable {

    @SerializedName("tollname")
    private String name;
    private long time;
    private String fileName;
    @SerializedName("tax_amount")
    private Double amount;

    private String ftType;

    @SerializedName("type")
    private String paymentMethod;

    @SerializedName("toll_type")
    private String tollType;

    private String latitude;

    private String longitude;


    private String uriPath;

    @SerializedName("unique_info")
    private String uniqueInfo;



    /**
     * The fourth argument is stored in paymentMethod, which maps to the JSON key "type". fileName,
     * location and the other fields stay null until their setters are called.
     */
    public TollData(String name, Double amount, long time, String type) {
        this.name = name;
        this.time = time;
        this.amount = amount;
        this.paymentMethod = type;
    }


    /**
     * Queries the external MediaStore Files table for rows whose DISPLAY_NAME equals fileName and
     * returns the DATA path of the first match. If the query yields no cursor or no rows, it
     * returns fileName unchanged.
     */
    private String getRealPathFromURI(Context context) {

        String res = fileName;
        String[] projection = {MediaStore.Files.FileColumns.DATA};
        String[] selectionArgs = {fileName};
        ContentResolver contentResolver = context.getContentResolver();
        // The selection uses "==?" with fileName bound as the argument; SQLite treats == like =,
        // so only an exact name match is returned.
        Cursor cursor = contentResolver.query(MediaStore.Files.getContentUri("external"), projection, MediaStore.Files.FileColumns.DISPLAY_NAME + "==?", selectionArgs, null);
        if (cursor == null) {
            res = fileName;
        } else {
            // No matching row: keep the plain file name
            if (cursor.moveToFirst()) {
                // Images.Media.DATA and Files.FileColumns.DATA name the same "_data" column, so
                // this index finds the column that was asked for in the projection.
                int index = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
                res = cursor.getString(index);
            }
            // The cursor is closed only after the path string has been read, because values cannot
            // be read from a closed cursor.
            cursor.close();
        }
        return res;
    }

    /**
     * For API levels up to and including Q (29), it builds the path as the app-specific external
     * Pictures folder, then "Avis Era", then fileName. For newer levels, it resolves the name
     * through MediaStore.
     */
    public String getImageUri(Context inContext) {
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {

            File directory = new File(inContext.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "Avis Era");
            // Creates the folder and any missing parents if needed. The boolean result is ignored,
            // so the path is returned even if the folder could not be made.
            directory.mkdirs();
            // Only a path is built here; the file itself is not created or checked for existence.
            File file = new File(directory, fileName);
            return file.getAbsolutePath();
        } else {
            ContentResolver contentResolver = inContext.getContentResolver();
            return getRealPathFromURI(inContext);
        }
    }



    @Override
    public String toString() {
        // Produces a brace-wrapped string with just the toll name, time and tax amount; the other
        // fields are not included.
        StringBuilder builder = new StringBuilder();
        builder.append("{");
        builder.append("\"tollname\"=");
        builder.append(name);
        builder.append(", \"time\"=");
        builder.append(time);
        builder.append("\"tax_amount\"=");
        builder.append(amount);
        builder.append("}");
        return builder.toString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes ten fields in a fixed order. The amount uses writeValue, which records a type tag so
     * a null amount is restored as null. uriPath is not written, so it is null after unparcelling.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeLong(this.time);
        dest.writeValue(this.amount);
        dest.writeString(this.paymentMethod);
        dest.writeString(this.fileName);
        dest.writeString(this.ftType);
        dest.writeString(this.tollType);
        dest.writeString(this.latitude);
        dest.writeString(this.longitude);
        dest.writeString(this.uniqueInfo);
    }

    /**
     * Reads the fields back in exactly the order writeToParcel wrote them. Reordering or adding a
     * field on only one side shifts every later value into the wrong field.
     */
    protected TollData(Parcel in) {
        this.name = in.readString();
        this.time = in.readLong();
        // readValue returns either null or a boxed Double, depending on what writeValue recorded.
        this.amount = (Double) in.readValue(Double.class.getClassLoader());
        this.paymentMethod = in.readString();
        this.fileName = in.readString();
        this.ftType = in.readString();
        this.tollType = in.readString();
        this.latitude = in.readString();
        this.longitude = in.readString();
        this.uniqueInfo = in.readString();
    }

    /**
     * Android uses this static CREATOR to rebuild TollData objects and arrays from a Parcel, so it
     * must keep this name and stay public static final.
     */
    public static final Creator<TollData> CREATOR = new Creator<TollData>() {
        @Override
        public TollData createFromParcel(Parcel source) {
            return new TollData(source);
        }

        @Override
        public TollData[] newArray(int size) {
            return new TollData[size];
        }
    };


    public Double getAmount() {
        return amount;
    }

    public String getFileName() {
        return fileName;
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

    public String getName() {
        return name;
    }

    public String getPaymentMethod() {
        return paymentMethod;
    }

    public long getTime() {
        return time;
    }

    public String getTollType() {
        return tollType;
    }

    public String getUniqueInfo() {
        return uniqueInfo;
    }

    public void setAmount(Double amount) {
        this.amount = amount;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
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

    public void setName(String name) {
        this.name = name;
    }

    public void setPaymentMethod(String paymentMethod) {
        this.paymentMethod = paymentMethod;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setTollType(String tollType) {
        this.tollType = tollType;
    }

    public void setUniqueInfo(String uniqueInfo) {
        this.uniqueInfo = uniqueInfo;
    }
}
