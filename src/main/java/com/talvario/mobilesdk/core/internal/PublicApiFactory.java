/*
 * Exposes an ApiLoggerAdapterFactory as the LoggerFactory interface for Dagger. It returns the
 * same instance it receives after a null check, so the binding adds no wrapping and no caching.
 */
package com.talvario.mobilesdk.core.internal;

import com.talvario.mobilesdk.internalcoreapi.internal.LoggerFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlin.jvm.internal.Intrinsics;

public final class PublicApiFactory implements Factory {
    private final Provider implProvider;

    public static PublicApiFactory create(Provider implProvider) {
        return new PublicApiFactory(implProvider);
    }

    public PublicApiFactory(Provider implProvider) {
        this.implProvider = implProvider;
    }

    public static LoggerFactory providePublicApi(ApiLoggerAdapterFactory apiLoggerAdapterFactory) {
        ImplAdapters.INSTANCE.getClass();
        // Throws, naming the parameter impl, if the provider yields null.
        Intrinsics.checkNotNullParameter(apiLoggerAdapterFactory, "impl");
        return apiLoggerAdapterFactory;
    }

    @Override
    public LoggerFactory get() {
        return providePublicApi((ApiLoggerAdapterFactory) this.implProvider.get());
    }
}
