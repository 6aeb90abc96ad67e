/*
 * Wraps a ServerTimeSink in a new ServerTimeInterceptor on every get() call. The static helper
 * does the same for callers that already hold a sink.
 */
package com.talvario.mobilesdk.core.internal;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FlowWrapperFactory implements Factory {
    private final Provider provider;

    public static FlowWrapperFactory create(Provider provider) {
        return new FlowWrapperFactory(provider);
    }

    public FlowWrapperFactory(Provider provider) {
        this.provider = provider;
    }

    public static ServerTimeInterceptor provideServerTimeInterceptor(ServerTimeSink sink) {
        return new ServerTimeInterceptor(sink);
    }

    @Override
    public ServerTimeInterceptor get() {
        return new ServerTimeInterceptor((ServerTimeSink) this.provider.get());
    }
}
