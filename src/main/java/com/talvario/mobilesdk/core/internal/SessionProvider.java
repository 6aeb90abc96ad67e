package com.talvario.mobilesdk.core.internal;

import E3.q9;

import com.talvario.mobilesdk.core.internal.di.module.NetworkModule;

import inject.LazyProvider;
import factory.ComponentFactory;

/**
 * Gives callers read access through the SessionReader interface. The returned object is the bus
 * itself, so a cast back would reach its other methods.
 */
public final class SessionProvider implements ComponentFactory {
    private final LazyProvider implProvider;

    public SessionProvider(LazyProvider lazyProvider) {
        this.implProvider = lazyProvider;
    }

    public static SessionProvider create(LazyProvider lazyProvider) {
        return new SessionProvider(lazyProvider);
    }

    @Override
    public final SessionReader get() {
        // The lazy provider must yield a SessionEventBus, or this cast throws.
        return provideSession((SessionEventBus) this.implProvider.get());
    }

    public static SessionReader provideSession(SessionEventBus impl) {
        NetworkModule.INSTANCE.getClass();
        q9.M(impl, "impl");
        return impl;
    }
}
