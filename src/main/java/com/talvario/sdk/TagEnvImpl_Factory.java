package com.talvario.sdk;

import android.content.Context;

import providers.LazyProvider;

import factories.ComponentFactory;

/**
 * The Context is resolved from the provider on each get call, and each call returns a new
 * TagEnvImpl.
 */
public final class TagEnvImpl_Factory implements ComponentFactory {
    private final LazyProvider contextProvider;

    public TagEnvImpl_Factory(LazyProvider contextProvider) {
        this.contextProvider = contextProvider;
    }
    public static TagEnvImpl_Factory create(LazyProvider contextProvider) {
        return new TagEnvImpl_Factory(contextProvider);
    }

    public static TagEnvImpl newInstance(Context contextProvider) {
        return new TagEnvImpl(contextProvider);
    }

    @Override
    public TagEnvImpl get() {
        return newInstance((Context) this.contextProvider.get());
    }
}
