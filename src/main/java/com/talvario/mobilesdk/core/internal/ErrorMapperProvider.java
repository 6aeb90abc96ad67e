package com.talvario.mobilesdk.core.internal;

import E3.q9;

import com.talvario.mobilesdk.internalcoreapi.internal.NetworkErrorMapper;

import inject.LazyProvider;
import factory.ComponentFactory;

public final class ErrorMapperProvider implements ComponentFactory {
    private final LazyProvider implProvider;

    public ErrorMapperProvider(LazyProvider lazyProvider) {
        this.implProvider = lazyProvider;
    }

    public static ErrorMapperProvider create(LazyProvider lazyProvider) {
        return new ErrorMapperProvider(lazyProvider);
    }

    @Override
    public final NetworkErrorMapper get() {
        // The lazy provider must yield an ErrorMapper, or this cast throws.
        return provideErrorMapper((ErrorMapper) this.implProvider.get());
    }

    /**
     * Returns the mapper itself under the NetworkErrorMapper interface after a null check.
     */
    public static NetworkErrorMapper provideErrorMapper(ErrorMapper impl) {
        ImplAdapters.INSTANCE.getClass();
        q9.M(impl, "impl");
        return impl;
    }
}
