package com.talvario.mobilesdk.core.internal;

import E3.q9;

import com.talvario.mobilesdk.internalcoreapi.internal.Logger;

import inject.LazyProvider;
import factory.ComponentFactory;

public final class LoggerApiProvider implements ComponentFactory {
    private final LazyProvider implProvider;

    public LoggerApiProvider(LazyProvider lazyProvider) {
        this.implProvider = lazyProvider;
    }

    public static LoggerApiProvider create(LazyProvider lazyProvider) {
        return new LoggerApiProvider(lazyProvider);
    }

    @Override
    public final Logger get() {
        // The lazy provider must yield a LoggerImpl, or this cast throws.
        return provideLoggerApi((LoggerImpl) this.implProvider.get());
    }

    /**
     * Exposes the implementation under the Logger interface without wrapping it.
     */
    public static Logger provideLoggerApi(LoggerImpl impl) {
        ImplAdapters.INSTANCE.getClass();
        q9.M(impl, "impl");
        return impl;
    }
}
