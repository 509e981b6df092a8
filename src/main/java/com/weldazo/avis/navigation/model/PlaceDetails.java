/*
 * Holds one place read from JSON by Gson through the SerializedName keys and passed between
 * Android components as a Parcelable. getDisplayName joins a set of address parts chosen by the
 * type string. getFullAddress joins a fixed sequence of parts. Both skip null values, the literal
 * text "null" and values of one character or less. getZoomLevel maps the same type strings to a
 * zoom level, getPoint picks one of two coordinate pairs, and getDistanceInUnit formats poi_dist
 * as metres or kilometres. writeToParcel and the Parcel constructor must stay in the same field
 * order.
 */
package com.weldazo.avis.navigation.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.evtetro.sdk.maps.geometry.LatLng;

import java.text.DecimalFormat;
import java.util.Locale;

public class PlaceDetails implements Parcelable {
    /**
     * Android uses this to rebuild instances from a Parcel, through the protected Parcel
     * constructor, so it must stay public static and named CREATOR.
     */
    public static final Creator<PlaceDetails> CREATOR = new Creator<PlaceDetails>() {
        @Override
        public PlaceDetails createFromParcel(Parcel source) {
            return new PlaceDetails(source);
        }

        @Override
        public PlaceDetails[] newArray(int size) {
            return new PlaceDetails[size];
        }
    };

    @SerializedName("poi")
    public String poiname;
    @SerializedName("state")
    public String state;
    @SerializedName("city")
    public String city;
    @SerializedName("locality")
    public String locname;
    @SerializedName("address")
    public String address;
    @SerializedName("useradded")
    public String useradded;
    /**
     * The JSON key place_id is stored under the field name eloc.
     */
    @SerializedName("place_id")
    public String eloc;
    @SerializedName("tel")
    public String tel;
    @SerializedName("website")
    public String web;

    @SerializedName("fax")
    public String fax;
    @SerializedName("email")
    public String email;
    @SerializedName("desc")
    public String desc;
    @SerializedName("photos")
    public String photos;
    @SerializedName("more_info")
    public String more_info;
    @SerializedName("cat")
    public String cat;
    @SerializedName("subcat")
    public String subcat;
    @SerializedName("poplr_nme")
    public String poplr_nme;
    @SerializedName("review")
    public String review;
    @SerializedName("rating")
    public String rating;

    /**
     * lat/lng and latitude/longitude are separate JSON key pairs. getPoint uses latitude/longitude
     * when latitude is above zero, otherwise lat/lng.
     */
    @SerializedName("lat")
    public double lat;
    @SerializedName("lng")
    public double lng;
    @SerializedName("time")
    public long time;
    /**
     * Expected to hold one of the type constants below. Matching in the switches is exact and
     * case-sensitive, and a null type is treated as POI by getDisplayName.
     */
    @SerializedName("type")
    public String type;
    @SerializedName("houseNumber")
    public String houseNumber;
    @SerializedName("houseName")
    public String houseName;
    @SerializedName("street")
    public String street;
    @SerializedName("subLocality")
    public String subLocality;
    /**
     * Read as metres by getDistanceInUnit.
     */
    @SerializedName("poi_dist")
    public int distance;
    @SerializedName("pincode")
    public String pin;
    @SerializedName("district")
    public String distname;
    @SerializedName("village")
    public String village;
    @SerializedName("subDistrict")
    public String subDistrict;
    @SerializedName("latitude")
    public double latitude;//lat
    @SerializedName("longitude")
    public double longitude;//lng
    @SerializedName("status")
    public int status;

    /**
     * Joins the usable values in array order with ", ". A value is dropped when it is null, trims
     * to "null" in any case, or trims to one character or fewer. For example {"Main Road", null,
     * "X", " null ", "Springfield"} gives "Main Road, Springfield". It returns an empty string
     * when nothing qualifies.
     */
    private String getCommaSeparatedName(String[] fields) {
        StringBuilder name1 = new StringBuilder();
        for (int i = 0; i < fields.length; i++) {
            String fieldValue = fields[i];
            if (fieldValue != null && !fieldValue.trim().equalsIgnoreCase("null") && fieldValue.trim().length() > 1) {
                if (name1.length() > 0)
                    name1.append(", ");
                name1.append(fieldValue.trim());
            }
        }
        return name1.toString();
    }

    /*
    It will return the display item name for UI based on types {PIN,SUB_DISTRICT,DISTRICT,VILLAGE,CITY,STATE,SUB_LOCALITY,LOCALITY(Area),POI,SUBSUBLOCALITY,STREET,HOUSE_NUMBER,HOUSE_NAME}
     */
    public String getDisplayName() {
        String name;
        // Writes POI back into the field when type is null, so the instance keeps that value
        // afterwards. The switch on a String would throw on null.
        type = type == null ? POI : type;
        switch (type) {
            case PINCODE:
                name = getCommaSeparatedName(new String[]{pin, subLocality, locname, city, state});
                break;
            case STATE:// -->State
                name = getCommaSeparatedName(new String[]{state});
                break;
            case CITY:// -->City_State
                name = getCommaSeparatedName(new String[]{city, state});
                break;
            case DISTRICT:// -->DISTRICT_city_state
                name = getCommaSeparatedName(new String[]{distname, city, state});
                break;
            // SUB_LOCALITY uses locname, not subLocality, so it gives the same text as LOCALITY.
            case SUB_LOCALITY:
                name = getCommaSeparatedName(new String[]{locname, city, state});
                break;
            case LOCALITY:
                name = getCommaSeparatedName(new String[]{locname, city, state});
                break;
            // For a sub-sub-locality, subLocality is put ahead of locname. With subLocality "Block
            // C", locname "Sector 4" and city "Springfield", this gives "Block C, Sector 4,
            // Springfield".
            case SUBSUBLOCALITY:
                name = getCommaSeparatedName(new String[]{subLocality, locname, city, state});
                break;
            case SUB_DISTRICT:
                name = getCommaSeparatedName(new String[]{subDistrict, distname, city, state});
                break;
            case VILLAGE:
                name = getCommaSeparatedName(new String[]{village, distname, city, state});
                break;
            case HOUSE_NAME:
                name = getCommaSeparatedName(new String[]{houseName, subLocality, locname, city, state});
                break;
            case HOUSE_NUMBER:
                name = getCommaSeparatedName(new String[]{houseNumber, subLocality, locname, city, state});
                break;
            case STREET:
                name = getCommaSeparatedName(new String[]{street, subLocality, locname, city, state});
                break;
            case POI:
                name = getCommaSeparatedName(new String[]{poiname, subLocality, locname, city, state});
                break;
            // A type outside the constants gets the widest list, from poiname down to state.
            default:
                name = getCommaSeparatedName(new String[]{poiname, houseNumber, subLocality, locname, subDistrict, distname, city, state});
                break;

        }
        return name;
    }

    /**
     * Type values matched by getDisplayName and getZoomLevel. They must equal the JSON "type"
     * strings exactly.
     */
    public static final String POI = "POI";
    public static final String STREET = "STREET";
    public static final String HOUSE_NUMBER = "HOUSE_NUMBER";
    public static final String HOUSE_NAME = "HOUSE_NAME";
    public static final String SUBSUBLOCALITY = "SUBSUBLOCALITY";
    public static final String LOCALITY = "LOCALITY";
    public static final String SUB_LOCALITY = "SUB_LOCALITY";
    public static final String CITY = "CITY";
    public static final String STATE = "STATE";
    public static final String DISTRICT = "DISTRICT";
    public static final String SUB_DISTRICT = "SUB_DISTRICT";
    public static final String VILLAGE = "VILLAGE";
    public static final String PINCODE = "PINCODE";

    //Zoom_Config
    public static final int POI_ZOOM = 17;
    public static final int STREET_ZOOM = 17;
    public static final int HOUSE_NUMBER_ZOOM = 18;
    public static final int HOUSE_NAME_ZOOM = 18;
    public static final int SUBSUBLOCALITY_ZOOM = 16;
    public static final int LOCALITY_ZOOM = 14;
    public static final int SUB_LOCALITY_ZOOM = 15;
    public static final int CITY_ZOOM = 13;
    public static final int STATE_ZOOM = 12;
    public static final int DISTRICT_ZOOM = 13;
    public static final int SUB_DISTRICT_ZOOM = 14;
    public static final int VILLAGE_ZOOM = 15;
    public static final int PINCODE_ZOOM = 14;

    /**
     * Static, so callers can pass any type string without an instance. Both a null type and an
     * unknown type fall back to 18.
     */
    public static int getZoomLevel(String type) {
        int zoom = 18;//Default
        if (type == null)
            return 18;
        switch (type) {
            case POI:
                zoom = POI_ZOOM;
                break;
            case STREET:
                zoom = STREET_ZOOM;
                break;
            case HOUSE_NAME:
                zoom = HOUSE_NAME_ZOOM;
                break;
            case HOUSE_NUMBER:
                zoom = HOUSE_NUMBER_ZOOM;
                break;
            case SUB_LOCALITY:
                zoom = SUB_LOCALITY_ZOOM;
                break;
            case SUBSUBLOCALITY:
                zoom = SUBSUBLOCALITY_ZOOM;
                break;
            case LOCALITY:
                zoom = LOCALITY_ZOOM;
                break;
            case CITY:
                zoom = CITY_ZOOM;
                break;
            case STATE:
                zoom = STATE_ZOOM;
                break;
            case DISTRICT:
                zoom = DISTRICT_ZOOM;
                break;
            case SUB_DISTRICT:
                zoom = SUB_DISTRICT_ZOOM;
                break;
            case VILLAGE:
                zoom = VILLAGE_ZOOM;
                break;

            case PINCODE:
                zoom = PINCODE_ZOOM;
                break;

            default:
                break;

        }
        return zoom;
    }

    public String getDistanceInUnit() {

        // This starting value is always replaced by one of the two branches.
        String result = "0 mt";
        // Anything below 1000, negatives included, prints as whole metres, for example 740 gives
        // "740 mt".
        if (this.distance < 1000) {
            result = this.distance + " mt";
        } else {
            // Integer division gives whole kilometres, and the remainder is padded to three
            // digits. For 1050, this builds "1" + "." + "050" = "1.050", not "1.50".
            String kms = String.valueOf(this.distance / 1000);
            // metres are the fractional part of kilometres, so keep three digits
            String mts = String.format(Locale.US, "%03d", this.distance % 1000);

            String strFloatValue = kms + "." + mts;
            Float kmsFloatValue = Float.parseFloat(strFloatValue);

            // DecimalFormat drops trailing zeros and keeps at most two decimals. 1.050 becomes
            // "1.05 Km", and 3000 becomes "3 Km". Built without a locale, it uses the device's
            // default decimal separator.
            DecimalFormat precision = new DecimalFormat("#.##");
            result = precision.format(kmsFloatValue) + " Km";
        }

        return result;
    }

    /**
     * for full address
     *
     * @return the address without the place name
     */
    public String getFullAddress() {

        // Same as getFullAddress(false), so poiname is never included.
        return getFullAddress(false);
    }

    /**
     * for full address
     *
     * @param includeName whether the place name is put first
     * @return the joined address parts
     */
    public String getFullAddress(boolean includeName) {

        StringBuilder name1 = new StringBuilder();
        try {
            // poiname gets no filtering beyond the null check, so an empty or "null" name is
            // appended as it is.
            if (this.poiname != null && includeName) {
                name1.append(this.poiname);
            }
            // The same keep-or-skip test as getCommaSeparatedName is repeated inline for each
            // part. The order is fixed: house number, house name, street, sub-locality, address,
            // locality, city, district, state. village and subDistrict are never included.
            if (houseNumber != null && !houseNumber.trim().equalsIgnoreCase("null") && houseNumber.trim().length() > 1) {
                if (name1.length() > 0)
                    name1.append(", ");
                name1.append(houseNumber.trim());
            }
            if (houseName != null && !houseName.trim().equalsIgnoreCase("null") && houseName.trim().length() > 1) {
                if (name1.length() > 0)
                    name1.append(", ");
                name1.append(houseName.trim());
            }
            if (street != null && !street.trim().equalsIgnoreCase("null") && street.trim().length() > 1) {
                if (name1.length() > 0)
                    name1.append(", ");
                name1.append(street.trim());
            }
            if (subLocality != null && !subLocality.trim().equalsIgnoreCase("null") && subLocality.trim().length() > 1) {
                if (name1.length() > 0)
                    name1.append(", ");
                name1.append(subLocality.trim());
            }
            if (address != null && !address.trim().equalsIgnoreCase("null") && address.trim().length() > 1) {
                if (name1.length() > 0)
                    name1.append(", ");
                name1.append(address.trim());
            }
            if (locname != null && !locname.trim().equalsIgnoreCase("null") && locname.trim().length() > 1) {
                if (name1.length() > 0)
                    name1.append(", ");
                name1.append(locname.trim());
            }
            if (city != null && !city.trim().equalsIgnoreCase("null") && city.trim().length() > 1) {
                if (name1.length() > 0)
                    name1.append(", ");
                name1.append(city.trim());
            }
            if (distname != null && !distname.trim().equalsIgnoreCase("null") && distname.trim().length() > 1) {
                if (name1.length() > 0)
                    name1.append(", ");
                name1.append(distname.trim());
            }
            if (state != null && !state.trim().equalsIgnoreCase("null") && state.trim().length() > 1) {
                if (name1.length() > 0)
                    name1.append(", ");
                name1.append(state.trim());
            }
            // The pin is joined with "- " instead of ", ". With state "Kerala" and pin "682001",
            // the text ends "Kerala- 682001". If the pin is the only part, it appears alone.
            if (pin != null && !pin.trim().equalsIgnoreCase("null") && pin.trim().length() > 1) {
                if (name1.length() > 0)
                    name1.append("- ");
                name1.append(pin.trim());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return name1.toString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public LatLng getPoint() {
        // A latitude of zero or below picks lat/lng, so a southern-hemisphere latitude/longitude
        // pair is never used.
        return latitude > 0 ? new LatLng(latitude, longitude) : new LatLng(lat, lng);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the read order in PlaceDetails(Parcel) field for field and
        // type for type. It differs from the declaration order: distname follows state, and pin
        // follows web. Adding or moving a field on one side only misaligns every later read.
        dest.writeString(this.poiname);
        dest.writeString(this.state);
        dest.writeString(this.distname);
        dest.writeString(this.city);
        dest.writeString(this.locname);
        dest.writeString(this.address);
        dest.writeString(this.useradded);
        dest.writeString(this.eloc);
        dest.writeString(this.tel);
        dest.writeString(this.web);
        dest.writeString(this.pin);
        dest.writeString(this.fax);
        dest.writeString(this.email);
        dest.writeString(this.desc);
        dest.writeString(this.photos);
        dest.writeString(this.more_info);
        dest.writeString(this.cat);
        dest.writeString(this.subcat);
        dest.writeString(this.poplr_nme);
        dest.writeString(this.review);
        dest.writeString(this.rating);
        dest.writeDouble(this.latitude);
        dest.writeDouble(this.longitude);
        dest.writeDouble(this.lat);
        dest.writeDouble(this.lng);
        dest.writeLong(this.time);
        dest.writeString(this.type);
        dest.writeString(this.houseNumber);
        dest.writeString(this.houseName);
        dest.writeString(this.street);
        dest.writeString(this.subLocality);
        dest.writeInt(this.distance);
        dest.writeString(this.village);
        dest.writeString(this.subDistrict);
        dest.writeInt(this.status);
    }

    /**
     * With all coordinates at zero, getPoint returns (0, 0) from lat/lng. status starts at 1
     * unless Gson or the caller sets it.
     */
    public PlaceDetails() {
        this.latitude = 0;
        this.longitude = 0;
        this.lat = 0;
        this.lng = 0;
        this.status = 1;

    }

    /**
     * Reads the fields back in exactly the sequence writeToParcel wrote them.
     */
    protected PlaceDetails(Parcel in) {
        this.poiname = in.readString();
        this.state = in.readString();
        this.distname = in.readString();
        this.city = in.readString();
        this.locname = in.readString();
        this.address = in.readString();
        this.useradded = in.readString();
        this.eloc = in.readString();
        this.tel = in.readString();
        this.web = in.readString();
        this.pin = in.readString();
        this.fax = in.readString();
        this.email = in.readString();
        this.desc = in.readString();
        this.photos = in.readString();
        this.more_info = in.readString();
        this.cat = in.readString();
        this.subcat = in.readString();
        this.poplr_nme = in.readString();
        this.review = in.readString();
        this.rating = in.readString();
        this.latitude = in.readDouble();
        this.longitude = in.readDouble();
        this.lat = in.readDouble();
        this.lng = in.readDouble();
        this.time = in.readLong();
        this.type = in.readString();
        this.houseNumber = in.readString();
        this.houseName = in.readString();
        this.street = in.readString();
        this.subLocality = in.readString();
        this.distance = in.readInt();
        this.village = in.readString();
        this.subDistrict = in.readString();
        this.status = in.readInt();
    }

}
