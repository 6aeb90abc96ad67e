package com.talvario.mobilesdk.core.internal;

import com.talvario.mobilesdk.internalcoreapi.internal.LoggerFactory;

import factory.ComponentFactory;

import provider.LazyProvider;

import support.Checks;

public final class PublicApiFactory implements ComponentFactory {
    private final LazyProvider implProvider;

    public static PublicApiFactory create(LazyProvider implProvider) {
        return new PublicApiFactory(implProvider);
    }

    public PublicApiFactory(LazyProvider implProvider) {
        this.implProvider = implProvider;
    }

    /**
     * Returns the adapter it is given, typed as LoggerFactory; no new object is made.
     */
    public static LoggerFactory providePublicApi(ApiLoggerAdapter2 apiLoggerAdapter2) {
        // Throws NullPointerException if the adapter holder is not set up.
        ImplAdapters.INSTANCE.getClass();
        // A null adapter fails with the parameter name "impl".
        Checks.checkNotNullParameter(apiLoggerAdapter2, "impl");
        return apiLoggerAdapter2;
    }

    @Override
    public LoggerFactory get() {
        return providePublicApi((ApiLoggerAdapter2) this.implProvider.get());
    }
}
