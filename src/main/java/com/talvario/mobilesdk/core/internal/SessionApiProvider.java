package com.talvario.mobilesdk.core.internal;

import E3.q9;

import com.talvario.mobilesdk.core.internal.di.module.NetworkModule;

import inject.LazyProvider;
import factory.ComponentFactory;

/**
 * Exposes the SessionEventBus as its SessionFlowSource view. SessionProvider exposes the same kind
 * of object as a SessionReader.
 */
public final class SessionApiProvider implements ComponentFactory {
    private final LazyProvider implProvider;

    public SessionApiProvider(LazyProvider lazyProvider) {
        this.implProvider = lazyProvider;
    }

    public static SessionApiProvider create(LazyProvider lazyProvider) {
        return new SessionApiProvider(lazyProvider);
    }

    @Override
    public final SessionFlowSource get() {
        // The lazy provider must yield a SessionEventBus, or this cast throws.
        return provideSessionApi((SessionEventBus) this.implProvider.get());
    }

    public static SessionFlowSource provideSessionApi(SessionEventBus impl) {
        NetworkModule.INSTANCE.getClass();
        q9.M(impl, "impl");
        return impl;
    }
}
