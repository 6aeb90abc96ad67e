/*
 * Immutable value holder for a crash used inside the SDK, shaped like a Kotlin data class. The
 * constructor checks that every field except correlationId is non-null. The componentN methods and
 * getters expose the fields, and copy, with its $default bitmask variant, makes a changed copy.
 * equals and hashCode cover all seven fields, so crashes with equal values work the same as map
 * keys or set members.
 */
package com.talvario.mobilesdk.crash.internal;

import kotlin.jvm.internal.Intrinsics;

import com.talvario.mobilesdk.crash.api.crashmanagement.model.CrashConfirmation;
import com.talvario.mobilesdk.crash.api.crashmanagement.model.LatLng;

import java.time.ZonedDateTime;
import java.util.Map;

public final class InternalCrash {
    private final String crashId;
    private final CrashConfirmation confirmed;
    private final LatLng latLng;
    private final ZonedDateTime time;
    private final ZonedDateTime accidentStateUpdatedAt;
    /**
     * The only nullable field: the constructor and copy skip the null check for it, and hashCode
     * counts null as 0.
     */
    private final String correlationId;
    /**
     * Holds the same map reference the caller passed in, so later changes to that map show in
     * getExtraFields, equals and hashCode.
     */
    private final Map<String, Object> extraFields;

    public final String component1() {
        return this.crashId;
    }

    /**
     * Applies the same null checks as the constructor, so a copy can't hold a null the constructor
     * would reject.
     */
    public final InternalCrash copy(String crashId, CrashConfirmation confirmed, LatLng latLng, ZonedDateTime time, ZonedDateTime accidentStateUpdatedAt, String correlationId, Map<String, ? extends Object> extraFields) {
        Intrinsics.checkNotNullParameter(crashId, "crashId");
        Intrinsics.checkNotNullParameter(confirmed, "confirmed");
        Intrinsics.checkNotNullParameter(latLng, "latLng");
        Intrinsics.checkNotNullParameter(time, "time");
        Intrinsics.checkNotNullParameter(accidentStateUpdatedAt, "accidentStateUpdatedAt");
        Intrinsics.checkNotNullParameter(extraFields, "extraFields");
        return new InternalCrash(crashId, confirmed, latLng, time, accidentStateUpdatedAt, correlationId, extraFields);
    }

    /**
     * Each set bit in mask keeps this instance's value for one parameter in declaration order,
     * from 1 for crashId up to 0x40 for extraFields. For example, mask 0x7D has every bit but 0x02
     * set, so everything is kept except confirmed, which comes from the argument.
     */
    public static InternalCrash copy$default(InternalCrash internalCrash, String crashId, CrashConfirmation confirmed, LatLng latLng, ZonedDateTime time, ZonedDateTime accidentStateUpdatedAt, String correlationId, Map extraFields, int mask, Object obj) {
        return internalCrash.copy((mask & 1) != 0 ? internalCrash.crashId : crashId, (mask & 2) != 0 ? internalCrash.confirmed : confirmed, (mask & 4) != 0 ? internalCrash.latLng : latLng,
                (mask & 8) != 0 ? internalCrash.time : time, (mask & 0x10) != 0 ? internalCrash.accidentStateUpdatedAt : accidentStateUpdatedAt, (mask & 0x20) != 0 ? internalCrash.correlationId : correlationId,
                (mask & 0x40) != 0 ? internalCrash.extraFields : extraFields);
    }

    /**
     * All checks run before any field is assigned, so a failing check throws before any state is
     * set.
     */
    public InternalCrash(String crashId, CrashConfirmation confirmed, LatLng latLng, ZonedDateTime time, ZonedDateTime accidentStateUpdatedAt, String correlationId, Map<String, ? extends Object> extraFields) {
        Intrinsics.checkNotNullParameter(crashId, "crashId");
        Intrinsics.checkNotNullParameter(confirmed, "confirmed");
        Intrinsics.checkNotNullParameter(latLng, "latLng");
        Intrinsics.checkNotNullParameter(time, "time");
        Intrinsics.checkNotNullParameter(accidentStateUpdatedAt, "accidentStateUpdatedAt");
        Intrinsics.checkNotNullParameter(extraFields, "extraFields");
        this.crashId = crashId;
        this.confirmed = confirmed;
        this.latLng = latLng;
        this.time = time;
        this.accidentStateUpdatedAt = accidentStateUpdatedAt;
        this.correlationId = correlationId;
        this.extraFields = (Map<String, Object>) extraFields;
    }

    public final CrashConfirmation component2() {
        return this.confirmed;
    }

    public final LatLng component3() {
        return this.latLng;
    }

    public final ZonedDateTime component4() {
        return this.time;
    }

    public final ZonedDateTime component5() {
        return this.accidentStateUpdatedAt;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof InternalCrash)) {
            return false;
        }
        InternalCrash internalCrash = (InternalCrash) other;
        if (!Intrinsics.areEqual(this.crashId, internalCrash.crashId)) {
            return false;
        }
        // confirmed is compared by identity, not equals, so two distinct instances with equal
        // content count as different.
        if (this.confirmed != internalCrash.confirmed) {
            return false;
        }
        if (!Intrinsics.areEqual(this.latLng, internalCrash.latLng)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.time, internalCrash.time)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.accidentStateUpdatedAt, internalCrash.accidentStateUpdatedAt)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.correlationId, internalCrash.correlationId)) {
            return false;
        }
        // Fields are compared in declaration order and the first mismatch returns false; areEqual
        // treats two null correlationIds as equal.
        return Intrinsics.areEqual(this.extraFields, internalCrash.extraFields);
    }

    public final String component6() {
        return this.correlationId;
    }

    public final Map<String, Object> component7() {
        return this.extraFields;
    }

    public final ZonedDateTime getAccidentStateUpdatedAt() {
        return this.accidentStateUpdatedAt;
    }

    public int hashCode() {
        // Unrolled, the hash is h1*31^6 + h2*31^5 + ... + h6*31 + h7, with fields in declaration
        // order and int overflow wrapping. If all seven hashes were 1: 31, 992, 30783, 954304,
        // 29583455, 917087136, then plus 1 gives 917087137.
        int result = this.crashId.hashCode() * 31;
        result = (this.confirmed.hashCode() + result) * 31;
        result = (this.latLng.hashCode() + result) * 31;
        result = (this.time.hashCode() + result) * 31;
        result = (this.accidentStateUpdatedAt.hashCode() + result) * 31;
        String correlationId = this.correlationId;
        // A null correlationId adds 0 and skips calling hashCode, so objects that are equal with
        // null ids hash the same.
        result = (result + (correlationId == null ? 0 : correlationId.hashCode())) * 31;
        return this.extraFields.hashCode() + result;
    }

    public final CrashConfirmation getConfirmed() {
        return this.confirmed;
    }

    public final String getCorrelationId() {
        return this.correlationId;
    }

    public final String getCrashId() {
        return this.crashId;
    }

    public final Map<String, Object> getExtraFields() {
        return this.extraFields;
    }

    public final LatLng getLatLng() {
        return this.latLng;
    }

    public final ZonedDateTime getTime() {
        return this.time;
    }

    public String toString() {
        return "InternalCrash(crashId=" + this.crashId + ", confirmed=" + this.confirmed + ", latLng=" + this.latLng + ", time=" + this.time
                + ", accidentStateUpdatedAt=" + this.accidentStateUpdatedAt + ", correlationId=" + this.correlationId + ", extraFields=" + this.extraFields + ")";
    }
}
