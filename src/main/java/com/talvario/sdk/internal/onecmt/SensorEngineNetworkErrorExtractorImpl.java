/*
 * Maps any throwable to a NetworkError, taking the HTTP code and message from a ServerError. For
 * example, a ServerError with code 503 and message "Unavailable" becomes NetworkError(503,
 * "Unavailable").
 */
package com.talvario.sdk.internal.onecmt;

import kotlin.jvm.internal.Intrinsics;

import app.network.ErrorMapper;
import app.network.NetworkError;

import com.talvario.mobilesdk.core.api.generic.error.ServerError;

public final class SensorEngineNetworkErrorExtractorImpl implements ErrorMapper {

    @Override
    public NetworkError mapError(Throwable t) {
        Intrinsics.checkNotNullParameter(t, "t");
        if (t instanceof ServerError) {
            int httpCode = ((ServerError) t).getHttpErrorCode();
            String httpMsg = ((ServerError) t).getHttpErrorMessage();
            return new NetworkError(httpCode, httpMsg);
        } else {
            // Any throwable other than ServerError maps to code 0 with a null message.
            return new NetworkError(0, null);
        }
    }

}
