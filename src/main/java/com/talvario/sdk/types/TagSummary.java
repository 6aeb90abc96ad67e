/*
 * Parcelable snapshot of one tag: MAC address, connection state, hardware and firmware versions,
 * battery level, last connection timestamp, counts and a blacklist flag. Every field is final and
 * is set either by the public constructor or by the private parcel constructor used through
 * CREATOR. getVersion formats the two versions into one display string. The parcel layout is fixed
 * by the order of writes in writeToParcel, which the parcel constructor must mirror.
 */
package com.talvario.sdk.types;

import android.os.Parcel;
import android.os.Parcelable;

public class TagSummary implements Parcelable {

	public TagSummary(String mac, boolean isConnected,
                      Version hv, Version fv,
                      int batteryLevel, long lastConnectionTs,
                      int tripCount, int tagConnectionCount, int phoneConnectionCount,
                      boolean isBlacklisted) {
		this.mac = mac;
		this.isConnected = isConnected;
        hardwareVersion = hv;
        firmwareVersion = fv;
        this.batteryLevel = batteryLevel;
        this.lastConnectionTs = lastConnectionTs;
        this.tripCount = tripCount;
		this.tagConnectionCount = tagConnectionCount;
        this.phoneConnectionCount = phoneConnectionCount;
        this.isBlacklisted = isBlacklisted;
    }

    public final String mac;

    @SuppressWarnings("unused")
	public final boolean isConnected;
    public final Version hardwareVersion;
    public final Version firmwareVersion;
	@SuppressWarnings("unused")
	public final int batteryLevel;
    public final int tagConnectionCount;
    public final int phoneConnectionCount;
    public final long lastConnectionTs;
    /** the number of trips that the tag is associated with */
    public final int tripCount;

    public final boolean isBlacklisted;

	@Override
	public String toString() {
        return "TagSummary [mac=" + mac + ", isConnected=" + isConnected + ", hardwareVersion=" + hardwareVersion
                + ", firmwareVersion=" + firmwareVersion + ", batteryLevel=" + batteryLevel
                + ", lastConnectionTs=" + lastConnectionTs + ", tripCount=" + tripCount
                + ", phoneConnectionCount=" + phoneConnectionCount + ", tagConnectionCount=" + tagConnectionCount + ", isBlacklisted=" + isBlacklisted
                + "]";
	}

    /**
     * Requires both versions to be non-null. Produces hardware major.minor, a colon separator,
     * then firmware major.minor, with a b suffix only for a non-zero beta. For example, hardware
     * 2.1 and firmware 3.4 with beta 2 give 2.1 : 3.4b2, and with beta 0 give 2.1 : 3.4.
     */
    public String getVersion() {
        StringBuilder v = new StringBuilder();
        v.append(hardwareVersion.major);
        v.append(".");
        v.append(hardwareVersion.minor);
        v.append(" : ");
        v.append(firmwareVersion.major);
        v.append(".");
        v.append(firmwareVersion.minor);
        // A beta of 0 means a non-beta firmware, so no suffix is added.
        if (firmwareVersion.beta != 0) {
            v.append("b");
            v.append(firmwareVersion.beta);
        }
        return v.toString();
    }


    // Parcelable stuff
    
    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
       // Booleans are written as ints, 1 or 0. phoneConnectionCount is written before
       // tagConnectionCount here, even though the public constructor takes them in the opposite
       // order.
       dest.writeString(mac);
       dest.writeInt(isConnected ? 1 : 0);
       dest.writeParcelable(hardwareVersion, flags);
       dest.writeParcelable(firmwareVersion, flags);
       dest.writeInt(batteryLevel);
       dest.writeLong(lastConnectionTs);
       dest.writeInt(tripCount);
       dest.writeInt(phoneConnectionCount);
       dest.writeInt(tagConnectionCount);
       dest.writeInt(isBlacklisted ? 1 : 0);
    }

   public static final Parcelable.Creator<TagSummary> CREATOR = new Parcelable.Creator<TagSummary>() {
      public TagSummary createFromParcel(Parcel in) {
         return new TagSummary(in);
      }

      public TagSummary[] newArray(int size) {
         return new TagSummary[size];
      }
   };

   /**
    * Reads values in the same order as writeToParcel; any int other than 1 reads back as false for
    * the two boolean fields.
    */
   private TagSummary(Parcel in) {
         mac = in.readString();
         isConnected = in.readInt() == 1;
         hardwareVersion = in.readParcelable(Version.class.getClassLoader());
         firmwareVersion = in.readParcelable(Version.class.getClassLoader());
         batteryLevel = in.readInt();
         lastConnectionTs = in.readLong();
         tripCount = in.readInt();
         phoneConnectionCount = in.readInt();
         tagConnectionCount = in.readInt();
        isBlacklisted = in.readInt() == 1;
   }

    /**
     * Static accessor that returns the same CREATOR instance.
     */
    public static final Parcelable.Creator<TagSummary> getCreator() {
        return CREATOR;
    }

}
