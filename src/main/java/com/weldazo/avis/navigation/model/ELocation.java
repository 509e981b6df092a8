package com.weldazo.avis.navigation.model;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;

import com.weldazo.avis.navigation.utils.CoordinateParser;

import com.google.gson.annotations.SerializedName;
import com.evtetro.sdk.maps.geometry.LatLng;

/**
 * The type E location.
 */
public class ELocation implements Parcelable {
    /**
     * The constant CREATOR.
     */
    public static final Creator<ELocation> CREATOR = new Creator<ELocation>() {
        @Override
        public ELocation createFromParcel(Parcel in) {
            return new ELocation(in);
        }

        @Override
        public ELocation[] newArray(int size) {
            return new ELocation[size];
        }
    };
    /**
     * The Lng.
     */
    double lng = 0d, /**
     * The Lat.
     */
    lat = 0d;
    /**
     * The Type.
     */
    @SerializedName("type")
    private String type;
    /**
     * The Addr.
     */
    @SerializedName("addr")
    private String addr;
    /**
     * The X.
     */
    @SerializedName("x")
    private String x;
    /**
     * The Y.
     */
    @SerializedName("y")
    private String y;

    /**
     * Instantiates a new E location.
     */
    public ELocation() {
    }

    /**
     * The E location id.
     */
    @SerializedName("place_id")
    private String placeId;

    /**
     * The Is current location.
     */
    boolean isCurrentLocation = false;

    /**
     * Gets latitude.
     *
     * @return the latitude
     */
    public double getLatitude() {
        if (y == null) {
            return lat;
        }
        try {
            // lat is only refreshed here. When y does not parse as a double, the value comes from
            // CoordinateParser.parse(y) instead.
            lat = Double.parseDouble(y);
        } catch (NumberFormatException e) {
            lat = CoordinateParser.parse(y);
        }
        return lat;
    }

    /**
     * Gets longitude.
     *
     * @return the longitude
     */
    public double getLongitude() {
        if (x == null) {
            return lng;
        }
        try {
            // Same fallback as getLatitude, applied to x and stored in lng.
            lng = Double.parseDouble(x);
        } catch (NumberFormatException e) {
            lng = CoordinateParser.parse(x);
        }
        return lng;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only these five strings are written. lat, lng and isCurrentLocation are not, so after a
        // round trip isCurrentLocation is false and the coordinates must be recomputed from x and
        // y.
        dest.writeString(type);
        dest.writeString(addr);
        dest.writeString(x);
        dest.writeString(y);
        dest.writeString(placeId);
    }

    @SuppressLint("ParcelClassLoader")
    protected ELocation(Parcel in) {
        // Reads must follow the exact order of writeToParcel, since Parcel values are positional.
        this.type = in.readString();
        this.addr = in.readString();
        this.x = in.readString();
        this.y = in.readString();
        this.placeId = in.readString();
    }

    /**
     * Gets addr.
     *
     * @return the addr
     */
    public String getAddr() {
        return addr;
    }

    /**
     * Gets place id.
     *
     * @return the place id
     */
    public String getPlaceId() {
        return placeId;
    }

    /**
     * Gets point.
     *
     * @return the point
     */
    public LatLng getPoint() {
        // Uses the cached lat and lng, which stay 0 until getLatitude and getLongitude have been
        // called. For example, a fresh object with y "28.6" still gives (0, 0) here until
        // getLatitude runs.
        return new LatLng(lat, lng);
    }

    /**
     * Gets type.
     *
     * @return the type
     */
    public String getType() {
        return type;
    }

    /**
     * Is current location boolean.
     *
     * @return the boolean
     */
    public boolean isCurrentLocation() {
        return isCurrentLocation;
    }

    /**
     * Sets addr.
     *
     * @param addr the addr
     */
    public void setAddr(String addr) {
        this.addr = addr;
    }

    /**
     * Sets current location.
     *
     * @param currentLocation the current location
     */
    public void setCurrentLocation(boolean currentLocation) {
        isCurrentLocation = currentLocation;
    }

    /**
     * Sets e location id.
     *
     * @param placeId the e location id
     */
    public void setPlaceId(String placeId) {
        this.placeId = placeId;
    }

    /**
     * Sets type.
     *
     * @param type the type
     */
    public void setType(String type) {
        this.type = type;
    }

    /**
     * Sets x.
     *
     * @param x the x
     */
    public void setX(String x) {
        this.x = x;
    }

    /**
     * Sets y.
     *
     * @param y the y
     */
    public void setY(String y) {
        this.y = y;
    }
}
