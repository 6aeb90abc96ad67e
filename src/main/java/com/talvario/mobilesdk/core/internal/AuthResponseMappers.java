/*
 * Turns the two successful auth responses, login step two and registration, into the same
 * SessionToken shape.
 */
package com.talvario.mobilesdk.core.internal;

import kotlin.jvm.internal.Intrinsics;

import com.talvario.mobilesdk.core.internal.auth.service.model.LoginStep2Response;
import com.talvario.mobilesdk.core.internal.auth.service.model.RegisterResponse;

import kotlin.collections.MapsKt;

public final class AuthResponseMappers {
    /**
     * Takes the session id, the user id and the profile's short user id from the response; in both
     * overloads the second field is null and the trailing map is empty.
     */
    public static final SessionToken toSessionData(LoginStep2Response loginStep2Response) {
        Intrinsics.checkNotNullParameter(loginStep2Response, "<this>");
        return new SessionToken(loginStep2Response.getSessionId(), null, loginStep2Response.getUserId(), loginStep2Response.getUserProfile().getShortUserId(), MapsKt.emptyMap());
    }

    public static final SessionToken toSessionData(RegisterResponse registerResponse) {
        Intrinsics.checkNotNullParameter(registerResponse, "<this>");
        return new SessionToken(registerResponse.getSessionId(), null, registerResponse.getUserId(), registerResponse.getUserProfile().getShortUserId(), MapsKt.emptyMap());
    }
}
