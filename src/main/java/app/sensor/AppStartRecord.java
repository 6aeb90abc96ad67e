/*
 * Immutable value record of how the app was started: reason and type must be non-null, while
 * intentAction may be null. equals, hashCode and toString cover all four fields, so two records
 * with the same values behave as the same map key.
 */
package app.sensor;

import kotlin.jvm.internal.Intrinsics;

public final class AppStartRecord {
    public final String reason;
    public final String type;
    public final boolean wasForceStopped;
    public final String intentAction;

    /**
     * The parameter order puts intentAction before wasForceStopped, unlike the field order, so
     * positional calls must follow this signature.
     */
    public AppStartRecord(String reason, String type, String intentAction, boolean wasForceStopped) {
        Intrinsics.checkNotNullParameter(reason, "reason");
        Intrinsics.checkNotNullParameter(type, "type");
        this.reason = reason;
        this.type = type;
        this.wasForceStopped = wasForceStopped;
        this.intentAction = intentAction;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AppStartRecord)) {
            return false;
        }
        AppStartRecord appStartRecord = (AppStartRecord) obj;
        if (!Intrinsics.areEqual(this.reason, appStartRecord.reason)) {
            return false;
        }
        return Intrinsics.areEqual(this.type, appStartRecord.type) && this.wasForceStopped == appStartRecord.wasForceStopped && Intrinsics.areEqual(this.intentAction, appStartRecord.intentAction);
    }

    public final int hashCode() {
        // Chains reason, type and wasForceStopped through DataClassHelpers.hash, then adds the
        // intentAction hash, which counts as 0 when intentAction is null.
        int iCombineBoolean = DataClassHelpers.hash(DataClassHelpers.hash(this.reason.hashCode() * 31, this.type), this.wasForceStopped);
        String str = this.intentAction;
        return iCombineBoolean + (str == null ? 0 : str.hashCode());
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("ApplicationStartInfo(reason=");
        sb.append(this.reason);
        sb.append(", type=");
        sb.append(this.type);
        sb.append(", wasForceStopped=");
        sb.append(this.wasForceStopped);
        sb.append(", intentAction=");
        return sb.append(this.intentAction).append(')').toString();
    }
}
