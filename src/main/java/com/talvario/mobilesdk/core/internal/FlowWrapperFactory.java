package com.talvario.mobilesdk.core.internal;

import factory.ComponentFactory;

import provider.LazyProvider;

public final class FlowWrapperFactory implements ComponentFactory {
    private final LazyProvider provider;

    public static FlowWrapperFactory create(LazyProvider provider) {
        return new FlowWrapperFactory(provider);
    }

    public FlowWrapperFactory(LazyProvider provider) {
        this.provider = provider;
    }

    /**
     * Same construction as get, for callers that already hold a sink.
     */
    public static ServerTimeInterceptor provideServerTimeInterceptor(ServerTimeSink sink) {
        return new ServerTimeInterceptor(sink);
    }

    /**
     * A new interceptor is built on every call, each writing to the sink from the provider.
     */
    @Override
    public ServerTimeInterceptor get() {
        return new ServerTimeInterceptor((ServerTimeSink) this.provider.get());
    }
}
