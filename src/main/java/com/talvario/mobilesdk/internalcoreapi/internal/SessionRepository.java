/*
 * Stores session updates and streams the current SessionInfo as a Flow.
 */
package com.talvario.mobilesdk.internalcoreapi.internal;

import kotlinx.coroutines.flow.Flow;

public interface SessionRepository {

  SessionInfo updateSession(SessionInfo sessionInfo);

  Flow<SessionInfo> getSessionFlow();
}
