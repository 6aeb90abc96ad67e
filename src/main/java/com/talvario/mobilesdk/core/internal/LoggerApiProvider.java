/*
 * Dagger factory that exposes the injected LoggerImpl as the Logger interface, returning the same
 * object without wrapping.
 */
package com.talvario.mobilesdk.core.internal;

import kotlin.jvm.internal.Intrinsics;

import com.talvario.mobilesdk.internalcoreapi.internal.Logger;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class LoggerApiProvider implements Factory {
    private final Provider implProvider;

    public LoggerApiProvider(Provider lazyProvider) {
        this.implProvider = lazyProvider;
    }

    public static LoggerApiProvider create(Provider lazyProvider) {
        return new LoggerApiProvider(lazyProvider);
    }

    @Override
    public final Logger get() {
        return provideLoggerApi((LoggerImpl) this.implProvider.get());
    }

    /**
     * Throws on a null impl, though the cast in get throws first if the provider gives another
     * type.
     */
    public static Logger provideLoggerApi(LoggerImpl impl) {
        ImplAdapters.INSTANCE.getClass();
        Intrinsics.checkNotNullParameter(impl, "impl");
        return impl;
    }
}
