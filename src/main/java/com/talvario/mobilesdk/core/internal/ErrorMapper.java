/*
 * Turns any Throwable into a NetworkError, keeping the HTTP code and message only for a
 * ServerError.
 */
package com.talvario.mobilesdk.core.internal;

import kotlin.jvm.internal.Intrinsics;

import com.talvario.mobilesdk.core.api.generic.error.ServerError;
import com.talvario.mobilesdk.internalcoreapi.internal.NetworkError;
import com.talvario.mobilesdk.internalcoreapi.internal.NetworkErrorMapper;

public final class ErrorMapper implements NetworkErrorMapper {
    @Override
    public final NetworkError toNetworkError(Throwable t) {
        Intrinsics.checkNotNullParameter(t, "t");
        // A ServerError with code 404 maps to NetworkError(404, its message), while an IOException
        // maps to NetworkError(0, null).
        return t instanceof ServerError ? new NetworkError(((ServerError) t).getHttpErrorCode(), t.getMessage()) : new NetworkError(0, null);
    }
}
