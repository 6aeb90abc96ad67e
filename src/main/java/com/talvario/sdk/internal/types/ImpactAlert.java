/*
 * Base record for an impact alert, holding the timing, magnitude, drive and location values shared
 * by phone and tag alerts. One constructor fills zeros and nulls and sets only the source. The
 * other copies values from ImpactData and the caller. Subclasses supply the impact id and a time
 * delta, which updateImpactTimeDelta recomputes against elapsedRealtimeSec. Transient fields are
 * left out by Gson's default serialization.
 */
package com.talvario.sdk.internal.types;

import com.talvario.sdk.Clock;
import com.talvario.sdk.tuple.Location;
import com.talvario.sdk.types.NonStartReasons;

import java.util.ArrayList;
import java.util.List;

public abstract class ImpactAlert {
    private static final String TAG = "ImpactAlert";
    /**
     * Transient, so it is left out of serialized output; nothing in this class sets it.
     */
    public transient String ticks;
    final int sequence;
    private final Integer durationMs;
    private final Long phoneTs;
    private final String driveId;
    private final List<NonStartReasons> nonStartReasons;
    private final Long filterengineTs;
    /**
     * Holds at most one entry, added by the full constructor when a fuzzy location is given; the
     * source-only constructor leaves it empty.
     */
    private final List<LatLonTs> locations = new ArrayList<>();
    private final Double planarMagnitude;
    /**
     * Elapsed-realtime anchor in seconds. Subclasses subtract it from the current
     * SystemClock.elapsedRealtime()/1000 to get the delta.
     */
    final transient long elapsedRealtimeSec;
    /**
     * Set from Clock.now() at construction in both constructors, independent of any timestamp
     * carried in the impact data.
     */
    private final transient long createTs;

    final String impactSource;
    final String connectedTagMacAddress;

    public abstract void updateImpactTimeDelta();

    public ImpactAlert(String impactSource) {
        this.sequence = 0;
        this.durationMs = 0;
        this.phoneTs = 0L;
        this.planarMagnitude = 0.0;
        this.filterengineTs = 0L;
        this.elapsedRealtimeSec = 0L;
        this.createTs = Clock.now();
        this.nonStartReasons = null;
        this.driveId = null;
        this.impactSource = impactSource;
        this.connectedTagMacAddress = null;
    }

    /**
     * data is dereferenced, so it must be non-null, while lastBestLocationFuzzy may be null.
     * durationMs and planarMagnitude are boxed from data's fields.
     */
    public ImpactAlert(int sequence,
                       ImpactData data,
                       long elapsedRealtimeSec,
                       long phoneTs,
                       long filterEngineTs,
                       Location lastBestLocationFuzzy,
                       String driveId,
                       List<NonStartReasons> nonStartReasons, String impactSource, String connectedTagMacAddress) {
        this.sequence = sequence;
        this.durationMs = data.durationMs;
        this.planarMagnitude = data.planarMagnitude;
        this.elapsedRealtimeSec = elapsedRealtimeSec;
        this.createTs = Clock.now();
        this.phoneTs = phoneTs;
        this.filterengineTs = filterEngineTs;
        this.nonStartReasons = nonStartReasons;
        this.driveId = driveId;
        // A null location leaves the list empty instead of adding a null entry.
        if (lastBestLocationFuzzy != null) {
            this.locations.add(new LatLonTs(lastBestLocationFuzzy));
        }
        this.impactSource = impactSource;
        this.connectedTagMacAddress = connectedTagMacAddress;
    }

    public abstract long getImpactTimeDelta();

    public abstract long getImpactId();

    public Long getPhoneTs() {
        return phoneTs;
    }

    public Integer getDurationMs() {
        return durationMs;
    }

    public long getCreateTs() {
        return createTs;
    }

    public String getConnectedTagMacAddress() {
        return connectedTagMacAddress;
    }

    public int getSequence() {
        return sequence;
    }

    public String getImpactSource() {
        return impactSource;
    }

    /**
     * A non-static inner class, so each instance belongs to an enclosing ImpactAlert; the private
     * constructor lets only ImpactAlert create one.
     */
    public class LatLonTs {
        public final double lat;
        public final double lon;
        public final float sp;
        public final float acc;
        public final long ts;

        private LatLonTs(Location loc) {
            this.lat = loc.getLat();
            this.lon = loc.getLon();
            this.sp = loc.getSpeed();
            this.acc = loc.getHorizontalAccuracy();
            // Integer division by 1000 truncates, so a location ts of 1999 becomes 1.
            this.ts = loc.getTs() / 1000L;
        }
    }

    /**
     * Prints only a subset of fields: sequence, timing, locations and source are not included.
     */
    @Override
    public String toString() {
        return "ImpactAlert{" +
                "TAG=" + TAG +
                ", planarMagnitude=" + planarMagnitude +
                ", driveId=" + driveId +
                ", nonStartReasons='" + nonStartReasons + '\'' +
                ", filterengineTs='" + filterengineTs + '\'' +
                '}';
    }
}
