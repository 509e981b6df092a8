package com.weldazo.avis.navigation.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * The type Nearby.
 */
public class Nearby implements Parcelable {

    /**
     * The constant CREATOR.
     */
    public static final Creator<Nearby> CREATOR = new Creator<Nearby>() {
        @Override
        public Nearby createFromParcel(Parcel in) {
            return new Nearby(in);
        }

        @Override
        public Nearby[] newArray(int size) {
            // Only allocates the array; its slots stay null until filled.
            return new Nearby[size];
        }
    };
    /**
     * The Poi.
     */
    @SerializedName("poi")
    private String poi;
    /**
     * The Sub sub locality.
     */
    @SerializedName("subSubLocality")
    private String subSubLocality;
    /**
     * The Sub locality.
     */
    @SerializedName("subLocality")
    private String subLocality;
    /**
     * The Locality.
     */
    @SerializedName("locality")
    private String locality;
    /**
     * The City.
     */
    @SerializedName("city")
    private String city;
    /**
     * The Sub district.
     */
    @SerializedName("subDistrict")
    private String subDistrict;
    /**
     * The District.
     */
    @SerializedName("district")
    private String district;
    /**
     * The Poplr name.
     */
    @SerializedName("poplrName")
    private String poplrName;
    /**
     * The Address.
     */
    @SerializedName("address")
    private String address;
    /**
     * The Tel.
     */
    @SerializedName("tel")
    private String tel;
    /**
     * The Email.
     */
    @SerializedName("email")
    private String email;
    /**
     * The Website.
     */
    @SerializedName("website")
    private String website;
    /**
     * The Longitude.
     */
    @SerializedName("longitude")
    private double longitude;
    /**
     * The Latitude.
     */
    @SerializedName("latitude")
    private double latitude;
    /**
     * The E lng.
     */
    @SerializedName("e_lng")
    private String eLng;
    /**
     * The E lat.
     */
    @SerializedName("e_lat")
    private String eLat;
    /**
     * The State.
     */
    @SerializedName("state")
    private String state;
    /**
     * The Place id.
     */
    @SerializedName("place_id")
    private String placeId;
    /**
     * The Poi dist.
     */
    @SerializedName("poi_dist")
    private String poiDist;

    /**
     * Instantiates a new Nearby.
     *
     * @param parcel the parcel
     */
    protected Nearby(Parcel parcel) {
        // Reads nineteen values in the exact order writeToParcel writes them: twelve strings,
        // longitude then latitude as doubles, then five strings. Adding, removing or reordering a
        // field must change both methods together, or every later value shifts into the wrong
        // field.
        poi = parcel.readString();
        subSubLocality = parcel.readString();
        subLocality = parcel.readString();
        locality = parcel.readString();
        city = parcel.readString();
        subDistrict = parcel.readString();
        district = parcel.readString();
        poplrName = parcel.readString();
        address = parcel.readString();
        tel = parcel.readString();
        email = parcel.readString();
        website = parcel.readString();
        // Longitude precedes latitude in the parcel. Swapping these two reads silently exchanges
        // the coordinates without any error.
        longitude = parcel.readDouble();
        latitude = parcel.readDouble();
        // eLng and eLat travel as strings, separate from the double coordinates above, and keep
        // the same lng-then-lat order.
        eLng = parcel.readString();
        eLat = parcel.readString();
        state = parcel.readString();
        placeId = parcel.readString();
        poiDist = parcel.readString();
    }

    /**
     * Null strings are written as such and come back as null, so fields absent from the JSON
     * survive a round trip unchanged.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(poi);
        dest.writeString(subSubLocality);
        dest.writeString(subLocality);
        dest.writeString(locality);
        dest.writeString(city);
        dest.writeString(subDistrict);
        dest.writeString(district);
        dest.writeString(poplrName);
        dest.writeString(address);
        dest.writeString(tel);
        dest.writeString(email);
        dest.writeString(website);
        // Must stay between website and eLng, matching the read order in the Parcel constructor.
        dest.writeDouble(longitude);
        dest.writeDouble(latitude);
        dest.writeString(eLng);
        dest.writeString(eLat);
        dest.writeString(state);
        dest.writeString(placeId);
        dest.writeString(poiDist);
    }

    /**
     * No file descriptors are held, so no special content flags are reported.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Gets address.
     *
     * @return the address
     */
    public String getAddress() {
        return address;
    }

    /**
     * Gets city.
     *
     * @return the city
     */
    public String getCity() {
        return city;
    }

    /**
     * Gets district.
     *
     * @return the district
     */
    public String getDistrict() {
        return district;
    }

    /**
     * Gets e lat.
     *
     * @return the e lat
     */
    public String getELat() {
        // Kept as the raw string from "e_lat". No parsing happens here, so callers must convert it
        // and handle null or non-numeric text.
        return eLat;
    }

    /**
     * Gets e lng.
     *
     * @return the e lng
     */
    public String getELng() {
        // Raw "e_lng" string, unparsed and possibly null.
        return eLng;
    }

    /**
     * Gets email.
     *
     * @return the email
     */
    public String getEmail() {
        return email;
    }

    /**
     * Gets latitude.
     *
     * @return the latitude
     */
    public double getLatitude() {
        // Parsed as a double from "latitude". Gson leaves 0.0 when the key is absent, which cannot
        // be told apart from a real zero.
        return latitude;
    }

    /**
     * Gets locality.
     *
     * @return the locality
     */
    public String getLocality() {
        return locality;
    }

    /**
     * Gets longitude.
     *
     * @return the longitude
     */
    public double getLongitude() {
        // Same as getLatitude: 0.0 both for a missing "longitude" key and for a true zero.
        return longitude;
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
     * Gets poi.
     *
     * @return the poi
     */
    public String getPoi() {
        return poi;
    }

    /**
     * Gets poi dist.
     *
     * @return the poi dist
     */
    public String getPoiDist() {
        // Returned as sent in "poi_dist", as text. Any numeric use needs parsing by the caller.
        return poiDist;
    }

    /**
     * Gets poplr name.
     *
     * @return the poplr name
     */
    public String getPoplrName() {
        return poplrName;
    }

    /**
     * Gets state.
     *
     * @return the state
     */
    public String getState() {
        return state;
    }

    /**
     * Gets sub district.
     *
     * @return the sub district
     */
    public String getSubDistrict() {
        return subDistrict;
    }

    /**
     * Gets sub locality.
     *
     * @return the sub locality
     */
    public String getSubLocality() {
        return subLocality;
    }

    /**
     * Gets sub sub locality.
     *
     * @return the sub sub locality
     */
    public String getSubSubLocality() {
        return subSubLocality;
    }

    /**
     * Gets tel.
     *
     * @return the tel
     */
    public String getTel() {
        return tel;
    }

    /**
     * Gets website.
     *
     * @return the website
     */
    public String getWebsite() {
        return website;
    }

    /**
     * Sets address.
     *
     * @param address the address
     */
    public void setAddress(String address) {
        this.address = address;
    }

    /**
     * Sets city.
     *
     * @param city the city
     */
    public void setCity(String city) {
        this.city = city;
    }

    /**
     * Sets district.
     *
     * @param district the district
     */
    public void setDistrict(String district) {
        this.district = district;
    }

    /**
     * Sets e lat.
     *
     * @param eLat the e lat
     */
    public void setELat(String eLat) {
        this.eLat = eLat;
    }

    /**
     * Sets e lng.
     *
     * @param eLng the e lng
     */
    public void setELng(String eLng) {
        this.eLng = eLng;
    }

    /**
     * Sets email.
     *
     * @param email the email
     */
    public void setEmail(String email) {
        this.email = email;
    }

    /**
     * Sets latitude.
     *
     * @param latitude the latitude
     */
    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    /**
     * Sets locality.
     *
     * @param locality the locality
     */
    public void setLocality(String locality) {
        this.locality = locality;
    }

    /**
     * Sets longitude.
     *
     * @param longitude the longitude
     */
    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    /**
     * Sets place id.
     *
     * @param placeId the place id
     */
    public void setPlaceId(String placeId) {
        this.placeId = placeId;
    }

    /**
     * Sets poi.
     *
     * @param poi the poi
     */
    public void setPoi(String poi) {
        this.poi = poi;
    }

    /**
     * Sets poi dist.
     *
     * @param poiDist the poi dist
     */
    public void setPoiDist(String poiDist) {
        this.poiDist = poiDist;
    }

    /**
     * Sets poplr name.
     *
     * @param poplrName the poplr name
     */
    public void setPoplrName(String poplrName) {
        this.poplrName = poplrName;
    }

    /**
     * Sets state.
     *
     * @param state the state
     */
    public void setState(String state) {
        this.state = state;
    }

    /**
     * Sets sub district.
     *
     * @param subDistrict the sub district
     */
    public void setSubDistrict(String subDistrict) {
        this.subDistrict = subDistrict;
    }

    /**
     * Sets sub locality.
     *
     * @param subLocality the sub locality
     */
    public void setSubLocality(String subLocality) {
        this.subLocality = subLocality;
    }

    /**
     * Sets sub sub locality.
     *
     * @param subSubLocality the sub sub locality
     */
    public void setSubSubLocality(String subSubLocality) {
        this.subSubLocality = subSubLocality;
    }

    /**
     * Sets tel.
     *
     * @param tel the tel
     */
    public void setTel(String tel) {
        this.tel = tel;
    }

    /**
     * Sets website.
     *
     * @param website the website
     */
    public void setWebsite(String website) {
        this.website = website;
    }
}
