package com.talvario.mobilesdk.core.internal;

import kotlin.jvm.internal.Intrinsics;

import com.talvario.mobilesdk.core.internal.di.module.NetworkModule;

import javax.inject.Provider;
import dagger.internal.Factory;

/**
 * Gives callers read access through the ServerTimeSink interface. The returned object is the bus
 * itself, so a cast back would reach its other methods.
 */
public final class SessionProvider implements Factory {
    private final Provider implProvider;

    public SessionProvider(Provider lazyProvider) {
        this.implProvider = lazyProvider;
    }

    public static SessionProvider create(Provider lazyProvider) {
        return new SessionProvider(lazyProvider);
    }

    @Override
    public final ServerTimeSink get() {
        // The lazy provider must yield a SessionEventBus, or this cast throws.
        return provideSession((SessionEventBus) this.implProvider.get());
    }

    public static ServerTimeSink provideSession(SessionEventBus impl) {
        NetworkModule.INSTANCE.getClass();
        Intrinsics.checkNotNullParameter(impl, "impl");
        return impl;
    }
}
