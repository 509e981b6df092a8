/*
 * Holds one snapshot of battery readings in ten fields and passes it between Android components as
 * a Parcelable. Each int field starts at -1, present at false and technology at null.
 * writeToParcel and the Parcel constructor must handle the fields in the same order and with the
 * same types, because parcel data carries no field names. The platform rebuilds instances and
 * arrays through CREATOR. toString puts every field on its own line for logging.
 */
package com.weldazo.avis.model;

import android.os.Parcel;
import android.os.Parcelable;

public class BatteryInfo implements Parcelable {
    /**
     * -1 marks a reading that has not been set; the no-argument constructor passes the same
     * sentinels, so both routes agree.
     */
    int 	 health 	 = -1;
    int 	 iconSmall 	 = -1;
    int 	 level 	     = -1;
    int 	 plugged 	 = -1;
    boolean  present 	 = false;
    int 	 scale 	     = -1;
    int 	 status 	 = -1;
    String 	 technology  = null;
    int 	 temperature = -1;
    int 	 voltage 	 = -1;

    @Override
    public String toString() {
        // Every label and value ends with a newline, so the result has a trailing newline, and a
        // null technology prints as the text null.
        return new StringBuilder("Health: ").append(this.health).append("\n")
                        .append("Icon Small:").append(this.iconSmall).append("\n")
                        .append("Level: ").append(this.level).append("\n")
                        .append("Plugged: ").append(this.plugged).append("\n")
                        .append("Present: ").append(this.present).append("\n")
                        .append("Scale: ").append(this.scale).append("\n")
                        .append("Status: ").append(this.status).append("\n")
                        .append("Technology: ").append(this.technology).append("\n")
                        .append("Temperature: ").append(this.temperature).append("\n")
                        .append("Voltage: ").append(this.voltage).append("\n")
                        .toString();
    }

    public BatteryInfo() { this(-1, -1, -1, -1, false, -1, -1, null, -1, -1); }

    public BatteryInfo(int health, int iconSmall, int level, int plugged, boolean present, int scale, int status, String technology, int temperature, int voltage) {
        this.health		  = health;
        this.iconSmall	  = iconSmall;
        this.level		  = level;
        this.plugged	  = plugged;
        this.present	  = present;
        this.scale		  = scale;
        this.status		  = status;
        this.technology	  = technology;
        this.temperature  = temperature;
        this.voltage	  = voltage;
    }

    /**
     * 0 means the parcel holds no file descriptors or other special objects.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(health);
        parcel.writeInt(iconSmall);
        parcel.writeInt(level);
        parcel.writeInt(plugged);
        // Parcel has no boolean write here, so the flag goes out as one byte: 1 for true, 0 for
        // false. The reader treats any nonzero byte as true.
        parcel.writeByte((byte) (this.present ? 1 : 0));
        parcel.writeInt(scale);
        parcel.writeInt(status);
        // writeString accepts null, so a null technology comes back as null.
        parcel.writeString(technology);
        parcel.writeInt(temperature);
        parcel.writeInt(voltage);
    }

    /**
     * Reads the values back in exactly the order writeToParcel wrote them. Adding, removing or
     * reordering a field means changing both methods together, or every later field is read from
     * the wrong position.
     */
    protected BatteryInfo(Parcel in) {
        health		 = in.readInt();
        iconSmall	 = in.readInt();
        level		 = in.readInt();
        plugged		 = in.readInt();
        present		 = in.readByte() != 0;
        scale		 = in.readInt();
        status		 = in.readInt();
        technology	 = in.readString();
        temperature	 = in.readInt();
        voltage		 = in.readInt();
    }

    /**
     * The Parcelable contract requires a public static final field named CREATOR. The platform
     * looks it up by name to unparcel instances and to allocate typed arrays.
     */
    public static final Creator<BatteryInfo> CREATOR = new Creator<BatteryInfo>() {
        @Override
        public BatteryInfo createFromParcel(Parcel in) {
            return new BatteryInfo(in);
        }

        @Override
        public BatteryInfo[] newArray(int size) {
            return new BatteryInfo[size];
        }
    };

    public int 		getHealth() 		{ return this.health; }

    public int 		getIconSmall() 		{ return this.iconSmall; }

    public int 		getLevel() 			{ return this.level; }

    public int 		getPlugged() 		{ return this.plugged; }

    public int 		getScale() 			{ return this.scale; }

    public int 		getStatus() 		{ return this.status; }

    public String 	getTechnology() 	{ return this.technology; }

    public int 		getTemperature() 	{return this.temperature; }

    public int 		getVoltage() 		{ return this.voltage; }

    public boolean 	isPresent() 		{ return this.present; }

    public void setHealth(int health) { this.health = health; }

    public void setIconSmall(int iconSmall) { this.iconSmall = iconSmall; }

    public void setLevel(int level) { this.level = level; }

    public void setPlugged(int plugged) { this.plugged = plugged; }

    public void setPresent(boolean present) { this.present = present; }

    public void setScale(int scale) { this.scale = scale; }

    public void setStatus(int status) { this.status = status; }

    public void setTechnology(String technology) { this.technology = technology;}

    public void setTemperature(int temperature) { this.temperature = temperature; }

    public void setVoltage(int voltage) { this.voltage = voltage; }
}
