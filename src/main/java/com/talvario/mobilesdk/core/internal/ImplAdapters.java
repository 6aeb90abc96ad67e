/*
 * Singleton of identity conversions that expose concrete implementations under internal-core-API
 * interface types. Each method returns its argument unchanged, so no wrapping or copying happens.
 */
package com.talvario.mobilesdk.core.internal;

public final class ImplAdapters {
    public static final ImplAdapters INSTANCE = new ImplAdapters();

    private ImplAdapters() {
    }

    public final com.talvario.mobilesdk.internalcoreapi.internal.LoggerFactory asInternalApi(ApiLoggerAdapterFactory impl) {
        return impl;
    }

    public final com.talvario.mobilesdk.internalcoreapi.internal.SessionRepository asInternalLogger(CmtIdProviderAdapter impl) {
        return impl;
    }

    public final com.talvario.mobilesdk.internalcoreapi.internal.Logger asInternalSession(LoggerImpl impl) {
        return impl;
    }

    public final com.talvario.mobilesdk.internalcoreapi.internal.NetworkErrorMapper asInternalState(ErrorMapper impl) {
        return impl;
    }
}
