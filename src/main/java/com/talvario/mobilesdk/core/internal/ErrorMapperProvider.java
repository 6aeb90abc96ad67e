/*
 * Dagger factory that exposes an injected ErrorMapper under the NetworkErrorMapper interface,
 * returning the same object rather than wrapping it.
 */
package com.talvario.mobilesdk.core.internal;

import kotlin.jvm.internal.Intrinsics;

import com.talvario.mobilesdk.internalcoreapi.internal.NetworkErrorMapper;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class ErrorMapperProvider implements Factory {
    private final Provider implProvider;

    public ErrorMapperProvider(Provider lazyProvider) {
        this.implProvider = lazyProvider;
    }

    public static ErrorMapperProvider create(Provider lazyProvider) {
        return new ErrorMapperProvider(lazyProvider);
    }

    @Override
    public final NetworkErrorMapper get() {
        return provideErrorMapper((ErrorMapper) this.implProvider.get());
    }

    /**
     * Throws if impl is null. Otherwise the argument is returned unchanged, so callers share
     * whatever instance the provider gave.
     */
    public static NetworkErrorMapper provideErrorMapper(ErrorMapper impl) {
        ImplAdapters.INSTANCE.getClass();
        Intrinsics.checkNotNullParameter(impl, "impl");
        return impl;
    }
}
