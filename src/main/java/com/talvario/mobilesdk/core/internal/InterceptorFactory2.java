package com.talvario.mobilesdk.core.internal;

import com.talvario.mobilesdk.core.internal.di.module.NetworkModule;
import com.talvario.mobilesdk.core.internal.network.common.interceptor.AuthHeadersInterceptor;

import factory.ComponentFactory;

import provider.LazyProvider;

import app.sensor.CloseableUtils;

public final class InterceptorFactory2 implements ComponentFactory {
    private final LazyProvider provider;

    public static InterceptorFactory2 create(LazyProvider provider) {
        return new InterceptorFactory2(provider);
    }

    /**
     * Same result as get, with the interceptor type kept for callers.
     */
    public final AuthHeadersInterceptor getInterceptor() {
        return provideInterceptor(this.provider);
    }

    public InterceptorFactory2(LazyProvider provider) {
        this.provider = provider;
    }

    /**
     * The provider itself is passed on, not its value, so the interceptor decides when to read it.
     */
    public static AuthHeadersInterceptor provideInterceptor(LazyProvider provider) {
        AuthHeadersInterceptor interceptor = NetworkModule.INSTANCE.provideAuthHeadersInterceptor(provider);
        // A null from the module fails here rather than being injected.
        CloseableUtils.checkNotNull(interceptor);
        return interceptor;
    }

    @Override
    public final Object get() {
        return provideInterceptor(this.provider);
    }
}
