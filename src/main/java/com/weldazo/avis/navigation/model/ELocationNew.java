package com.weldazo.avis.navigation.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.evtetro.sdk.maps.geometry.LatLng;

/**
 * Parsed from suggestion responses whose keys vary: each field takes its primary name or the
 * listed alternate, e.g. "elc" or "eLoc" both fill poiId. getPlaceId and getPoiId return the same
 * value.
 */
public class ELocationNew implements Parcelable {

    /**
     * looks for elc field (can be elc or eLoc) in response class
     */
    @SerializedName(value = "elc", alternate = {"eLoc"})
    public String poiId;

    /**
     * looks for addr field in response class
     */
    @SerializedName(value = "addr", alternate = {"placeAddress"})
    public String placeAddress;

    /**
     * looks for y field in response class
     */
    @SerializedName(value = "y", alternate = {"latitude"})
    public String latitude = "0";

    /**
     * looks for x field in response class
     */
    @SerializedName(value = "x", alternate = {"longitude"})
    public String longitude = "0";

    /**
     * looks for type field in response class
     */
    @SerializedName("type")
    public String type = "unknown";

    /**
     * looks for placeName field in response class
     */
    @SerializedName("placeName")
    public String placeName;

    /**
     * looks for orderIndex field in response class
     */
    @SerializedName("orderIndex")
    public int orderIndex = 0;

    /**
     * looks for entryLatitude field in response class
     */
    @SerializedName(value = "entryLatitude", alternate = {"entranceLatitude"})
    public double entryLatitude;

    /**
     * looks for entryLongitude field in response class
     */
    @SerializedName(value = "entryLongitude", alternate = {"entranceLongitude"})
    public double entryLongitude;


    /**
     * Gson can use this constructor, so the field defaults ("0" coordinates, type "unknown",
     * orderIndex 0) remain for keys absent from the JSON. An explicit JSON null still overwrites
     * the strings.
     */
    public ELocationNew() {

    }


    public double getEntryLatitude() {
        return entryLatitude;
    }

    public double getEntryLongitude() {
        return entryLongitude;
    }

    public LatLng getNavigationGeoPoint() {
        try {
            // Entry coordinates win only when both are strictly positive. For example, entry
            // (28.6, 0) falls back to the latitude/longitude strings. Any failure there, such as a
            // null or non-numeric string, gives (0, 0).
            return (entryLatitude > 0 && entryLongitude > 0 ?
                    new LatLng(entryLatitude, entryLongitude) :
                    new LatLng(Double.parseDouble(latitude), Double.parseDouble(longitude)));
        } catch (Exception e) {
            return new LatLng(0, 0);
        }
    }

    public String getLatitude() {
        return latitude;
    }

    /**
     * Gets ordered index - sort order.
     *
     * @return the order index
     */
    public int getOrderIndex() {
        return orderIndex;
    }

    /**
     * Gets address.
     *
     * @return the address
     */
    public String getPlaceAddress() {
        return placeAddress;
    }

    /**
     * Gets place id.
     *
     * @return the place id
     */
    public String getPlaceId() {
        return poiId;
    }

    /**
     * Gets placeName.
     *
     * @return the placeName
     */
    public String getPlaceName() {
        return placeName;
    }

    /**
     * Gets point.
     *
     * @return the point
     */

    public LatLng getPoint() {
        try {
            // Ignores the entry coordinates. A null or non-numeric latitude or longitude yields
            // (0, 0) instead of throwing.
            return new LatLng(Double.parseDouble(latitude), Double.parseDouble(longitude));
        } catch (Exception e) {
            return new LatLng(0, 0);
        }
    }

    /**
     * Gets poi id.
     *
     * @return the poi id
     */
    public String getPoiId() {
        return poiId;
    }

    /**
     * Gets type.
     *
     * @return the type
     */
    public String getType() {
        return type;
    }

    public String getLongitude() {
        return longitude;
    }

    /**
     * Sets place entry latitude.
     *
     * @param entryLatitude the entry latitude
     */
    public void setEntryLatitude(double entryLatitude) {
        this.entryLatitude = entryLatitude;
    }

    /**
     * Sets place entry longitude.
     *
     * @param entryLongitude the entry longitude
     */
    public void setEntryLongitude(double entryLongitude) {
        this.entryLongitude = entryLongitude;
    }

    /**
     * Sets latitude.
     *
     * @param latitude the latitude
     */
    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    /**
     * Sets longitude.
     *
     * @param longitude the longitude
     */
    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    /**
     * Sets ordered index - sort order.
     *
     * @param orderIndex the order index
     */
    public void setOrderIndex(int orderIndex) {
        this.orderIndex = orderIndex;
    }

    /**
     * Sets address.
     *
     * @param placeAddress the address
     */
    public void setPlaceAddress(String placeAddress) {
        this.placeAddress = placeAddress;
    }

    /**
     * Sets placeName.
     *
     * @param placeName the placeName
     */
    public void setPlaceName(String placeName) {
        this.placeName = placeName;
    }

    /**
     * Sets e location id.
     *
     * @param poiId the e location id
     */
    public void setPoiId(String poiId) {
        this.poiId = poiId;
    }

    /**
     * Sets type.
     *
     * @param type the type
     */
    public void setType(String type) {
        this.type = type;
    }

    @Override
    public String toString() {
        // Only the address is returned, and it may be null when the JSON lacks it.
        return placeAddress;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Field order here is the parcel format. The Parcel constructor must read in this same
        // sequence: strings first, then the two entry doubles, then orderIndex.
        dest.writeString(poiId);
        dest.writeString(placeAddress);
        dest.writeString(latitude);
        dest.writeString(longitude);
        dest.writeString(type);
        dest.writeString(placeName);
        dest.writeDouble(entryLatitude);
        dest.writeDouble(entryLongitude);
        dest.writeInt(orderIndex);
    }

    protected ELocationNew(Parcel in) {
        poiId = in.readString();
        placeAddress = in.readString();
        latitude = in.readString();
        longitude = in.readString();
        type = in.readString();
        placeName = in.readString();
        entryLatitude = in.readDouble();
        entryLongitude = in.readDouble();
        orderIndex = in.readInt();
    }

    public static final Creator<ELocationNew> CREATOR = new Creator() {
        @Override
        public ELocationNew createFromParcel(Parcel in) {
            return new ELocationNew(in);
        }

        @Override
        public ELocationNew[] newArray(int size) {
            return new ELocationNew[size];
        }
    };
}
