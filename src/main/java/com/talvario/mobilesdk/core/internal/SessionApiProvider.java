/*
 * Dagger factory that hands out the injected SessionEventBus typed as SessionFlowSource, with no
 * wrapper.
 */
package com.talvario.mobilesdk.core.internal;

import kotlin.jvm.internal.Intrinsics;

import com.talvario.mobilesdk.core.internal.di.module.NetworkModule;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class SessionApiProvider implements Factory {
    private final Provider implProvider;

    public SessionApiProvider(Provider lazyProvider) {
        this.implProvider = lazyProvider;
    }

    public static SessionApiProvider create(Provider lazyProvider) {
        return new SessionApiProvider(lazyProvider);
    }

    @Override
    public final SessionFlowSource get() {
        // Throws ClassCastException if the provider yields something other than a SessionEventBus.
        return provideSessionApi((SessionEventBus) this.implProvider.get());
    }

    /**
     * A null impl throws. Otherwise the same bus instance is returned, so all holders of this
     * interface share one object.
     */
    public static SessionFlowSource provideSessionApi(SessionEventBus impl) {
        NetworkModule.INSTANCE.getClass();
        Intrinsics.checkNotNullParameter(impl, "impl");
        return impl;
    }
}
