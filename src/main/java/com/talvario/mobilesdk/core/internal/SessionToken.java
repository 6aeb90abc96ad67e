/*
 * Immutable session credentials: session id, optional refresh token, user id, a numeric short user
 * id and a map of extra fields. It follows the Kotlin data class shape, with component1 to
 * component5 in declaration order for destructuring, copy for changed copies, and equals and
 * hashCode over all five fields. Each value is also readable through a get...Value accessor.
 */
package com.talvario.mobilesdk.core.internal;

import kotlin.jvm.internal.Intrinsics;

import java.util.Map;

public final class SessionToken {
    private final String sessionId;
    /**
     * The only nullable field; the constructor and copy check the other references.
     */
    private final String refreshToken;
    private final String userId;
    private final long shortUserId;
    /**
     * Stored as passed, without a copy; the cast to Map<String, Object> is unchecked.
     */
    private final Map<String, Object> extraFields;

    public SessionToken(String sessionId, String refreshToken, String userId, long shortUserId, Map<String, ? extends Object> extraFields) {
        Intrinsics.checkNotNullParameter(sessionId, "sessionId");
        Intrinsics.checkNotNullParameter(userId, "userId");
        Intrinsics.checkNotNullParameter(extraFields, "extraFields");
        this.sessionId = sessionId;
        this.refreshToken = refreshToken;
        this.userId = userId;
        this.shortUserId = shortUserId;
        this.extraFields = (Map<String, Object>) extraFields;
    }

    public final String component1() {
        return this.sessionId;
    }

    public final String component2() {
        return this.refreshToken;
    }

    public final String component3() {
        return this.userId;
    }

    public final long component4() {
        return this.shortUserId;
    }

    public final Map<String, Object> component5() {
        return this.extraFields;
    }

    /**
     * Checks the same three non-null parameters as the constructor before building the new token.
     */
    public final SessionToken copy(String sessionId, String refreshToken, String userId, long shortUserId, Map<String, ? extends Object> extraFields) {
        Intrinsics.checkNotNullParameter(sessionId, "sessionId");
        Intrinsics.checkNotNullParameter(userId, "userId");
        Intrinsics.checkNotNullParameter(extraFields, "extraFields");
        return new SessionToken(sessionId, refreshToken, userId, shortUserId, extraFields);
    }

    // Bits in mask select which arguments fall back to this token's current values.
    public static SessionToken copy$default(SessionToken sessionToken, String sessionId, String refreshToken, String userId, long shortUserId, Map extraFields, int mask, Object marker) {
        // Example: mask 2 keeps this token's refreshToken and takes sessionId, userId, shortUserId
        // and extraFields from the arguments; mask 0x1F returns a token equal to this one.
        return sessionToken.copy((mask & 1) != 0 ? sessionToken.sessionId : sessionId, (mask & 2) != 0 ? sessionToken.refreshToken : refreshToken, (mask & 4) != 0 ? sessionToken.userId : userId,
                (mask & 8) != 0 ? sessionToken.shortUserId : shortUserId, (mask & 0x10) != 0 ? sessionToken.extraFields : extraFields);
    }

    public final Map<String, Object> getExtraFieldsMap() {
        return this.extraFields;
    }

    public final String getRefreshTokenValue() {
        return this.refreshToken;
    }

    public final String getSessionIdValue() {
        return this.sessionId;
    }

    public final long getShortUserIdValue() {
        return this.shortUserId;
    }

    public final String getUserIdValue() {
        return this.userId;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SessionToken)) {
            return false;
        }
        SessionToken other = (SessionToken) o;
        // Fields are compared in declaration order; areEqual treats two null refresh tokens as
        // equal, and the map uses Map.equals.
        if (!Intrinsics.areEqual(this.sessionId, other.sessionId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.refreshToken, other.refreshToken)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.userId, other.userId)) {
            return false;
        }
        if (this.shortUserId != other.shortUserId) {
            return false;
        }
        if (!Intrinsics.areEqual(this.extraFields, other.extraFields)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Combines sessionId, refreshToken (0 when null), userId, shortUserId via Long.hashCode
        // and extraFields, multiplying by 31 between steps, so equal tokens hash alike.
        int hashCode = this.sessionId.hashCode() * 31;
        String refreshToken = this.refreshToken;
        return this.extraFields.hashCode() + (Long.hashCode(this.shortUserId) + (this.userId.hashCode() + (hashCode + (refreshToken == null ? 0 : refreshToken.hashCode())) * 31) * 31) * 31;
    }

    public String toString() {
        return "SessionToken(sessionId=" + this.sessionId + ", refreshToken=" + this.refreshToken + ", userId=" + this.userId + ", shortUserId=" + this.shortUserId + ", extraFields=" + this.extraFields + ")";
    }
}
