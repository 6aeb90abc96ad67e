/*
 * Converts between the in-memory SessionToken, its database entity and the session state exposed
 * to callers.
 */
package com.talvario.mobilesdk.core.internal;

import com.talvario.mobilesdk.core.internal.database.model.SessionTokenEntity;

public final class SessionTokenMapper {
    public static final SessionTokenEntity toEntity(SessionToken token) {
        // Every entity built here gets 1L as its first constructor argument, whatever the token.
        return new SessionTokenEntity(1L, token.getSessionIdValue(), token.getRefreshTokenValue(), token.getUserIdValue(), token.getShortUserIdValue(), token.getExtraFieldsMap());
    }

    public static final SessionToken toSessionTokenData(SessionTokenEntity entity) {
        return entity != null ? new SessionToken(entity.getSessionId(), entity.getRefreshToken(), entity.getUserId(), entity.getShortUserId(), entity.getExtraFields()) : null;
    }

    public static final PrivateConstructorBase toSessionState(SessionToken token) {
        // A null token maps to the EmptySessionState singleton, never to null; otherwise the
        // refresh token is dropped and the other fields are kept.
        return token != null ? new ValidSession(token.getSessionIdValue(), token.getUserIdValue(), token.getShortUserIdValue(), token.getExtraFieldsMap()) : EmptySessionState.INSTANCE;
    }
}
