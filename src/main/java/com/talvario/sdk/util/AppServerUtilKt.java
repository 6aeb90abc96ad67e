/*
 * Helpers for AppServerResponse objects. initToSuccess marks a response in place as an HTTP 200
 * success with an empty JSON object body.
 */
package com.talvario.sdk.util;

import kotlin.jvm.internal.Intrinsics;

import com.talvario.sdk.types.AppServerResponse;

import kotlin.jvm.functions.Function1;

public final class AppServerUtilKt {

    public static final void initToSuccess(AppServerResponse response) {
        response.httpCode = 200;
        response.isSuccess = true;
        response.rawBody = "{}";
    }

    public static final <T extends AppServerResponse> T synthesizeResponse(Function1 block) {
        Intrinsics.throwUndefinedForReified();
        throw null;
    }
}
