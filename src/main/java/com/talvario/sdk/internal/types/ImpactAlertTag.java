/*
 * Tag-sourced impact alert, with the source fixed to "tag". It adds the tag MAC address and the
 * trip and connection counts from a TagTrip, and uses the tag impact count as its impact id. The
 * time delta is zero until updateImpactTimeDelta computes the whole seconds since
 * elapsedRealtimeSec.
 */
package com.talvario.sdk.internal.types;

import android.os.SystemClock;

import com.talvario.sdk.internal.tag.TagTrip;
import com.talvario.sdk.tuple.Location;
import com.talvario.sdk.types.NonStartReasons;

import java.util.List;

public class ImpactAlertTag extends ImpactAlert {


    /**
     * tripMetaData and tagImpactData are dereferenced and must be non-null. connectedTagMacAddress
     * goes to the base separately from the trip's own tag address, so the two can differ.
     */
    public ImpactAlertTag(int sequence,
                          TagTrip tripMetaData,
                          TagImpactData tagImpactData,
                          long elapsedRealtimeSec,
                          long phoneTs,
                          long filterEngineTs,
                          Location lastBestLocationFuzzy,
                          String driveId,
                          List<NonStartReasons> nonStartReasons, String connectedTagMacAddress) {
        super(sequence, tagImpactData, elapsedRealtimeSec, phoneTs, filterEngineTs, lastBestLocationFuzzy, driveId, nonStartReasons, "tag", connectedTagMacAddress);
        this.tagMacAddress = tripMetaData.getTagMacAddress();
        this.tripNumber = tripMetaData.getTripCount();
        this.tagConnectionNumber = tripMetaData.getTagConnectionCount();
        this.tagImpactId = tagImpactData.count;
    }

    /**
     * Empty alert with a null MAC address and zero counts and id.
     */
    public ImpactAlertTag() {
        super("tag");
        this.tagMacAddress = null;
        this.tripNumber = 0;
        this.tagConnectionNumber = 0;
        this.tagImpactId = 0;
    }

    private final String tagMacAddress;

    public String getMacAddress() {
        return tagMacAddress;
    }

    /**
     * Read only by toString; no getter exposes it.
     */
    private final long tripNumber;
    private final int tagConnectionNumber;

    public int getTagConnectionNumber() {
        return tagConnectionNumber;
    }

    public final int tagImpactId;

    /**
     * Widens the int count to long to meet the base class contract.
     */
    @Override
    public long getImpactId() {
        return (long) tagImpactId;
    }

    @Override
    public long getImpactTimeDelta() {
        return tagTimeDelta;
    }

    /**
     * Zero by default until updateImpactTimeDelta sets it.
     */
    private long tagTimeDelta;


    @Override
    public String toString() {
        return "{sequence=" + sequence + ", " +
                "phoneTs=" + getPhoneTs() + ", " +
                "macAddress='" + tagMacAddress + '\'' +
                ", tripNumber=" + tripNumber +
                ", tagConnectionNumber=" + tagConnectionNumber +
                ", tagImpactId=" + tagImpactId +
                ", tagTimeDelta=" + tagTimeDelta +
                ", durationMs=" + getDurationMs() +
                ", impactSource=" + impactSource +
                ", connectedTagMacAddress=" + connectedTagMacAddress +
                '}';
    }

    @Override
    public void updateImpactTimeDelta() {
        tagTimeDelta = SystemClock.elapsedRealtime()/1000L - elapsedRealtimeSec;
    }
}
