package com.talvario.sdk;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

/**
 * Implementation of the OkHttpClientCacheClearer interface.
 *
 * This class is responsible for clearing the OkHttp client cache.
 */
public final class OkHttpClientCacheClearerImpl implements OkHttpClientCacheClearer {

    private final Context context;

    /**
     * Constructor for OkHttpClientCacheClearerImpl.
     *
     * @param context The application context.
     */
    public OkHttpClientCacheClearerImpl(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
    }

    /**
     * Clears the OkHttp client cache.
     */
    @Override
    public void clearCache() {
        OkHttpClientProvider.clearHttpCache(context);
    }
}
