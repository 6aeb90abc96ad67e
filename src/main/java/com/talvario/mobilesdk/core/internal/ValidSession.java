/*
 * Holds an established session: session id, user id, a numeric short user id and a map of extra
 * fields. The constructor and the four-argument copy reject null ids and a null map, and the
 * static copy replaces only the fields chosen by bitmask. equals and hashCode cover all four
 * fields, so two sessions with equal ids but different extra maps are unequal.
 */
package com.talvario.mobilesdk.core.internal;

import kotlin.jvm.internal.Intrinsics;

import java.util.Map;

/**
 * Value type representing a valid user session.
 */
public final class ValidSession extends PrivateConstructorBase {
    private final String sessionId;
    private final String userId;
    private final long shortUserId;
    /**
     * Holds the map reference passed to the constructor, so later changes its owner makes to that
     * map show through both getters and affect equals and hashCode.
     */
    private final Map<String, Object> extraFields;

    public final String getSessionId() {
        return this.sessionId;
    }

    public final String getUserId() {
        return this.userId;
    }

    public final long getShortUserId() {
        return this.shortUserId;
    }

    public final Map<String, Object> getExtraFields() {
        return this.extraFields;
    }

    /**
     * Returns the same reference as getExtraFields.
     */
    public final Map<String, Object> getExtraFieldsView() {
        return this.extraFields;
    }

    public ValidSession(String sessionId, String userId, long shortUserId, Map<String, ? extends Object> extraFields) {
        super(null);
        Intrinsics.checkNotNullParameter(sessionId, "sessionId");
        Intrinsics.checkNotNullParameter(userId, "userId");
        Intrinsics.checkNotNullParameter(extraFields, "extraFields");
        // Every argument is checked for null before any field is set.
        this.sessionId = sessionId;
        this.userId = userId;
        this.shortUserId = shortUserId;
        // The cast only widens the wildcard type; the map itself is unchanged.
        this.extraFields = (Map<String, Object>) extraFields;
    }

    public final String getSessionIdValue() {
        return this.sessionId;
    }

    public final String getUserIdValue() {
        return this.userId;
    }

    public final long getShortUserIdValue() {
        return this.shortUserId;
    }

    public final ValidSession copy(String sessionId, String userId, long shortUserId, Map<String, ? extends Object> extraFields) {
        Intrinsics.checkNotNullParameter(sessionId, "sessionId");
        Intrinsics.checkNotNullParameter(userId, "userId");
        Intrinsics.checkNotNullParameter(extraFields, "extraFields");
        return new ValidSession(sessionId, userId, shortUserId, extraFields);
    }

    // Each set bit of mask keeps the given session's value for that field.
    public static ValidSession copy(ValidSession session, String sessionId, String userId, long shortUserId, Map map, int mask, Object marker) {
        // Example: mask 9 (bits 1 and 8) keeps this session's sessionId and extraFields and takes
        // userId and shortUserId from the arguments; the result still goes through the null checks
        // in copy.
        if ((mask & 1) != 0) {
            sessionId = session.sessionId;
        }
        if ((mask & 2) != 0) {
            userId = session.userId;
        }
        if ((mask & 4) != 0) {
            shortUserId = session.shortUserId;
        }
        if ((mask & 8) != 0) {
            map = session.extraFields;
        }
        return session.copy(sessionId, userId, shortUserId, map);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ValidSession)) {
            return false;
        }
        ValidSession other = (ValidSession) o;
        if (!Intrinsics.areEqual(this.sessionId, other.sessionId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.userId, other.userId)) {
            return false;
        }
        if (this.shortUserId != other.shortUserId) {
            return false;
        }
        return Intrinsics.areEqual(this.extraFields, other.extraFields);
    }

    @Override
    public final int hashCode() {
        // Folds the fields in the order sessionId, userId, shortUserId, extraFields with
        // multiplier 31, giving ((s*31 + u)*31 + Long.hashCode(id))*31 + map.hashCode(); no term
        // can be null because the constructor checks the references.
        return this.extraFields.hashCode() + (Long.hashCode(this.shortUserId) + (this.userId.hashCode() + this.sessionId.hashCode() * 31) * 31) * 31;
    }

    @Override
    public final String toString() {
        return "ValidSession(sessionId=" + this.sessionId + ", userId=" + this.userId + ", shortUserId=" + this.shortUserId + ", extraFields=" + this.extraFields + ")";
    }
}
