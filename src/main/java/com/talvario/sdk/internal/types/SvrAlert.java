package com.talvario.sdk.internal.types;

import com.talvario.sdk.tuple.Location;

/**
 * A stolen vehicle recovery alert: an SVR beacon was seen at this time, with its state and the
 * phone's location.
 */
public class SvrAlert {
    public final long ts;
    public final String mac;
    public final Location location;
    public final SvrBeaconType beaconType;

    public SvrAlert(long ts, String mac, Location location, SvrBeaconType beaconType) {
        this.ts = ts;
        this.mac = mac;
        this.location = location;
        this.beaconType = beaconType;
    }

    @Override
    public String toString() {
        return "SvrAlert{ts=" + ts + ", mac=" + mac + ", beaconType=" + beaconType + "}";
    }
}
