/*
 * Supplies the AuthHeadersInterceptor for Dagger. Unlike the sibling factories, it hands
 * NetworkModule the provider object itself rather than a value drawn from it, so no dependency is
 * resolved here. A null result from the module is rejected through Preconditions.checkNotNull.
 */
package com.talvario.mobilesdk.core.internal;

import com.talvario.mobilesdk.core.internal.di.module.NetworkModule;
import com.talvario.mobilesdk.core.internal.network.common.interceptor.AuthHeadersInterceptor;

import dagger.internal.Factory;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class AuthHeadersInterceptorFactory implements Factory {
    private final Provider provider;

    public static AuthHeadersInterceptorFactory create(Provider provider) {
        return new AuthHeadersInterceptorFactory(provider);
    }

    /**
     * Returns the same result as get(), but typed as AuthHeadersInterceptor; both build a new
     * interceptor on each call.
     */
    public final AuthHeadersInterceptor getInterceptor() {
        return provideInterceptor(this.provider);
    }

    public AuthHeadersInterceptorFactory(Provider provider) {
        this.provider = provider;
    }

    public static AuthHeadersInterceptor provideInterceptor(Provider provider) {
        AuthHeadersInterceptor interceptor = NetworkModule.INSTANCE.provideAuthHeadersInterceptor(provider);
        Preconditions.checkNotNull(interceptor);
        return interceptor;
    }

    @Override
    public final Object get() {
        return provideInterceptor(this.provider);
    }
}
