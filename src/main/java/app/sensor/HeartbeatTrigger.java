/*
 * Value object that wraps a HeartbeatReason, which must not be null. Hashing and the text form are
 * built from that reason alone.
 */
package app.sensor;

import kotlin.jvm.internal.Intrinsics;
import com.dratetec.mobilesdk.sensorengine.internal.HeartbeatReason;

public final class HeartbeatTrigger {
    public final HeartbeatReason reason;

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof HeartbeatTrigger)) {
            return false;
        }
        HeartbeatTrigger o = (HeartbeatTrigger) other;
        // Reasons are compared by reference, not with equals.
        if (reason != o.reason) {
            return false;
        }
        o.getClass();
        if (!Intrinsics.areEqual((Object) null, (Object) null)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // For example, a reason hash of 5 gives 155.
        return reason.hashCode() * 31;
    }

    public final String toString() {
        // The text form always shows pushData=null, because the class holds no such field.
        return "HeartbeatTrigger(reason=" + reason + ", pushData=" + null + ")";
    }

    public HeartbeatTrigger(HeartbeatReason reason) {
        Intrinsics.checkNotNullParameter(reason, "reason");
        this.reason = reason;
    }
}
