/*
 * Immutable pair of an optional trip start time delta and a phone impact id, labeled
 * "impact_auxiliary_data". Gson writes the two values as "trip_start_time_delta" and
 * "phone_impact_id", and equality, hashing and toString cover both.
 */
package com.dratetec.mobilesdk.sensorengine.internal.collectors.model.tuple;


import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;

import app.sensor.Exportable;
import app.sensor.Labeled;
import app.sensor.MarkerInterface;

import com.dratetec.mobilesdk.sensorengine.internal.collectors.model.BaseData;

public final class AuxiliaryPhoneImpactDataTuple extends BaseData implements Tuple, Labeled, Exportable, MarkerInterface {
    @SerializedName("trip_start_time_delta")
    private final Long tripStartTimeDelta;
    @SerializedName("phone_impact_id")
    private final long phoneImpactId;

    public AuxiliaryPhoneImpactDataTuple(Long tripStartTimeDelta, long phoneImpactId) {
        this.tripStartTimeDelta = tripStartTimeDelta;
        this.phoneImpactId = phoneImpactId;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof AuxiliaryPhoneImpactDataTuple)) return false;

        AuxiliaryPhoneImpactDataTuple that = (AuxiliaryPhoneImpactDataTuple) other;

        // Intrinsics.areEqual treats two null deltas as equal and otherwise compares the Long
        // values with equals.
        if (!Intrinsics.areEqual(this.tripStartTimeDelta, that.tripStartTimeDelta)) return false;
        return this.phoneImpactId == that.phoneImpactId;
    }

    @Override
    public int hashCode() {
        // A null delta contributes 0; for example, null with phoneImpactId 7 gives 31*0 +
        // Long.hashCode(7) = 7.
        int result = tripStartTimeDelta == null ? 0 : tripStartTimeDelta.hashCode();
        result = 31 * result + Long.hashCode(phoneImpactId);
        return result;
    }

    @Override
    public String toString() {
        return "AuxiliaryPhoneImpactDataTuple(tripStartTimeDelta=" +
                tripStartTimeDelta +
                ", phoneImpactId=" +
                phoneImpactId + ')';
    }

    @Override
    public String name() {
        return "impact_auxiliary_data";
    }
}
