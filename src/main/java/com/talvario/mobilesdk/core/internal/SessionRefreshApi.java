/*
 * Retrofit service with one suspending call that POSTs the refresh request as the HTTP body and
 * returns the converted SessionIdRefreshResponse.
 */
package com.talvario.mobilesdk.core.internal;

import com.talvario.mobilesdk.core.internal.auth.service.model.SessionIdRefreshRequest;
import com.talvario.mobilesdk.core.internal.auth.service.model.SessionIdRefreshResponse;

import kotlin.coroutines.Continuation;

public interface SessionRefreshApi {
    @retrofit2.http.POST("/mobile/v3/refresh_session")
    Object refreshSession(@retrofit2.http.Body SessionIdRefreshRequest sessionIdRefreshRequest, Continuation<? super SessionIdRefreshResponse> continuation);
}
