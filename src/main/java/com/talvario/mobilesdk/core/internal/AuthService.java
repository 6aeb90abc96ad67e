/*
 * Retrofit declaration of three POST calls that each send a request model as the body. Each is a
 * Kotlin suspend function, so it takes a trailing Continuation and returns Object: either the
 * result or the coroutine-suspended marker.
 */
package com.talvario.mobilesdk.core.internal;

import com.talvario.mobilesdk.core.internal.auth.service.model.LoginStep1Request;
import com.talvario.mobilesdk.core.internal.auth.service.model.LoginStep2Request;
import com.talvario.mobilesdk.core.internal.auth.service.model.LoginStep2Response;
import com.talvario.mobilesdk.core.internal.auth.service.model.RegisterRequest;
import com.talvario.mobilesdk.core.internal.auth.service.model.RegisterResponse;

import retrofit2.http.POST;
import retrofit2.http.Body;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

public interface AuthService {
    /**
     * The result type is Unit, so any response body is not read into a model.
     */
    @POST("/mobile/v3/login_step1")
    Object loginStep1(@Body LoginStep1Request loginStep1Request, Continuation<? super Unit> continuation);

    @POST("/mobile/v3/login_step2")
    Object loginStep2(@Body LoginStep2Request loginStep2Request, Continuation<? super LoginStep2Response> continuation);

    @POST("/mobile/v3/register")
    Object register(@Body RegisterRequest registerRequest, Continuation<? super RegisterResponse> continuation);
}
