package com.talvario.mobilesdk.core.internal;

import com.talvario.mobilesdk.core.internal.auth.service.model.SessionIdRefreshRequest;
import com.talvario.mobilesdk.core.internal.auth.service.model.SessionIdRefreshResponse;

import kotlin.coroutines.Continuation;

/**
 * HTTP POST endpoint that exchanges a refresh request for a new session id.
 */
public interface SessionRefreshApi {
    @V4.o_2("/mobile/v3/refresh_session")
    Object refreshSession(@V4.a_2 SessionIdRefreshRequest sessionIdRefreshRequest, Continuation<? super SessionIdRefreshResponse> continuation);
}
