/*
 * Immutable record of one significant-motion entry, which Gson writes under the keys
 * reported_time, tracking_state and ts. name() reports the constant label "sigmo". Equality,
 * hashing and toString cover all three fields, as a Kotlin data class would.
 */
package app.sensor;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;
import com.dratetec.mobilesdk.sensorengine.internal.collectors.model.tuple.Tuple;


public final class SignificantMotionTuple implements Tuple, Labeled {

    @SerializedName("reported_time")
    private final long reportedTime;

    @SerializedName("tracking_state")
    private final String trackingState;

    @SerializedName("ts")
    private final long timestamp;

    /**
     * The constructor takes timestamp before trackingState, unlike the field order, so positional
     * arguments must follow this signature. A null trackingState throws at once through
     * checkNotNullParameter.
     */
    public SignificantMotionTuple(long reportedTime, long timestamp, String trackingState) {

        super();
        Intrinsics.checkNotNullParameter(trackingState, "trackingState");
        this.reportedTime = reportedTime;
        this.trackingState = trackingState;
        this.timestamp = timestamp;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SignificantMotionTuple)) {
            return false;
        }
        SignificantMotionTuple significantMotionTuple = (SignificantMotionTuple)obj;
        if (this.reportedTime != significantMotionTuple.reportedTime) {
            return false;
        }
        if (!Intrinsics.areEqual(this.trackingState, significantMotionTuple.trackingState)) {
            return false;
        }
        if (this.timestamp != significantMotionTuple.timestamp) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash folds in reportedTime first, then trackingState via DataClassHelpers.hash. The
        // timestamp hash is added last with no further multiply.
        int result = Long.hashCode(this.reportedTime) * 31;
        result = DataClassHelpers.hash(result, this.trackingState);
        return result + Long.hashCode(this.timestamp);
    }

    @Override
    public final String name() {
        return "sigmo";
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder().append("SignificantMotionBTuple(reportedTime=").append(this.reportedTime).append(", trackingState=").append(this.trackingState).append(", timestamp=");
        stringBuilder.append(this.timestamp);
        stringBuilder.append(')');
        return stringBuilder.toString();
    }
}
