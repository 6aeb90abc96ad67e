/*
 * An immutable value pairing a crash id with a created long. It has Kotlin data class style
 * accessors, copy, equality and hashing, and two instances are equal when both the id and created
 * match.
 */
package com.talvario.mobilesdk.crash.internal;

import java.util.Objects;

public final class PendingCrash {
    private final String crashId;
    private final long created;

    public final String component1() {
        return crashId;
    }

    public final PendingCrash copy(String crashId, long created) {
        return new PendingCrash(crashId, created);
    }

    public PendingCrash(String crashId, long created) {
        this.crashId = crashId;
        this.created = created;
    }

    public final long component2() {
        return created;
    }

    public final String getCrashId() {
        return crashId;
    }

    public final long getCreated() {
        return created;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof PendingCrash)) {
            return false;
        }
        PendingCrash other = (PendingCrash) o;
        if (!Objects.equals(crashId, other.crashId)) {
            return false;
        }
        return created == other.created;
    }

    @Override
    public final int hashCode() {
        // The hash is crashId.hashCode() * 31 + Long.hashCode(created). For example, an id hashing
        // to 2 with created 5 gives 67. crashId must be non-null for hashing.
        int result = crashId.hashCode() * 31;
        return Long.hashCode(created) + result;
    }

    @Override
    public final String toString() {
        return new StringBuilder("PendingCrash(crashId=").append(crashId).append(", created=").append(created)
                .append(')').toString();
    }
}
