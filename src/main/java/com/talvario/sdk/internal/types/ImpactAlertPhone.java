/*
 * Phone-sourced impact alert, with the source fixed to "phone". It adds the phone impact guid,
 * algorithm version, and sensor-flow config and version to the shared ImpactAlert fields, and uses
 * the guid as its impact id. The time delta stays zero until updateImpactTimeDelta measures the
 * whole seconds elapsed since elapsedRealtimeSec.
 */
package com.talvario.sdk.internal.types;

import android.os.SystemClock;

import com.talvario.sdk.internal.impact.SensorFlowInfo;
import com.talvario.sdk.tuple.Location;
import com.talvario.sdk.types.NonStartReasons;

import java.util.List;

public class ImpactAlertPhone extends ImpactAlert {

    /**
     * Empty alert: zero id and empty strings rather than nulls for the version and config fields.
     */
    public ImpactAlertPhone() {
        super("phone");
        phoneImpactId = 0L;
        phoneImpactAlgorithmVersion = "";
        sensorflowConfigJson = "";
        sensorflowVersion = "";
    }

    @Override
    public long getImpactId() {
        return phoneImpactId;
    }

    long phoneImpactId;

    /**
     * data and sensorFlowInfo are both dereferenced, so neither may be null.
     */
    public ImpactAlertPhone(int sequence,
                            PhoneImpactData data,
                            long elapsedRealtimeSec,
                            long phoneTs,
                            long filterEngineTs,
                            Location lastBestLocationFuzzy,
                            String driveId,
                            List<NonStartReasons> nonStartReasons,
                            SensorFlowInfo sensorFlowInfo, String connectedTagMacAddress) {
        super(sequence, data, elapsedRealtimeSec, phoneTs, filterEngineTs, lastBestLocationFuzzy, driveId, nonStartReasons, "phone", connectedTagMacAddress);
        this.phoneImpactId = data.guid;
        this.phoneImpactAlgorithmVersion = data.version;
        this.sensorflowConfigJson = sensorFlowInfo.getConfig();
        this.sensorflowVersion = sensorFlowInfo.getVersion();
    }

    @Override
    public long getImpactTimeDelta() {
        return impactTimeDelta;
    }

    /**
     * Zero until updateImpactTimeDelta runs; getImpactTimeDelta returns this stored value and does
     * not recompute it.
     */
    long impactTimeDelta = 0L;

    String phoneImpactAlgorithmVersion;

    public String getPhoneImpactAlgorithmVersion() {
        return phoneImpactAlgorithmVersion;
    }

    String sensorflowConfigJson;
    String sensorflowVersion;

    public String getSensorflowConfigJson() {
        return sensorflowConfigJson;
    }

    public String getSensorflowVersion() {
        return sensorflowVersion;
    }


    @Override
    public String toString() {
        return "{" + "sequence=" + sequence +
                ", phoneTs=" + getPhoneTs() +
                ", phoneImpactId=" + phoneImpactId +
                ", impactTimeDelta=" + impactTimeDelta +
                ", durationMs=" + getDurationMs() +
                ", phoneImpactAlgorithmVersion=" + phoneImpactAlgorithmVersion +
                ", sensorflowConfigJson=" + sensorflowConfigJson +
                ", sensorflowVersion=" + sensorflowVersion +
                ", impactSource=" + impactSource +
                ", connectedTagMacAddress=" + connectedTagMacAddress +
                '}';
    }

    @Override
    public void updateImpactTimeDelta() {
        impactTimeDelta = SystemClock.elapsedRealtime()/1000L - elapsedRealtimeSec;
    }
}
