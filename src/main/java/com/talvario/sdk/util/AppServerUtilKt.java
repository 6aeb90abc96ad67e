package com.talvario.sdk.util;

import E3.q9;

import com.talvario.sdk.types.AppServerResponse;

import r4.l_2;

public final class AppServerUtilKt {

    /**
     * Marks the response as a successful HTTP 200 with an empty JSON object as its body.
     */
    public static final void initToSuccess(AppServerResponse response) {
        response.httpCode = 200;
        response.isSuccess = true;
        response.rawBody = "{}";
    }

    public static final <T extends AppServerResponse> T synthesizeResponse(l_2 block) {
        q9.H0();
        // Never returns normally; every call ends by throwing.
        throw null;
    }
}
