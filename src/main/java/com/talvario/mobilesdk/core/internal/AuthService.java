package com.talvario.mobilesdk.core.internal;

import com.talvario.mobilesdk.core.internal.auth.service.model.LoginStep1Request;
import com.talvario.mobilesdk.core.internal.auth.service.model.LoginStep2Request;
import com.talvario.mobilesdk.core.internal.auth.service.model.LoginStep2Response;
import com.talvario.mobilesdk.core.internal.auth.service.model.RegisterRequest;
import com.talvario.mobilesdk.core.internal.auth.service.model.RegisterResponse;

import http.PostEndpoint;
import http.RequestPayload;

import j4.q_2;

import kotlin.coroutines.Continuation;

/**
 * Three POST endpoints. Step 1 returns no body, step 2 returns the login response, and register
 * returns its own response.
 */
public interface AuthService {
    /**
     * Login happens in two calls, and step 1 is expected before step 2.
     */
    @PostEndpoint("/mobile/v3/login_step1")
    Object loginStep1(@RequestPayload LoginStep1Request loginStep1Request, Continuation<? super q_2> continuation);

    @PostEndpoint("/mobile/v3/login_step2")
    Object loginStep2(@RequestPayload LoginStep2Request loginStep2Request, Continuation<? super LoginStep2Response> continuation);

    @PostEndpoint("/mobile/v3/register")
    Object register(@RequestPayload RegisterRequest registerRequest, Continuation<? super RegisterResponse> continuation);
}
