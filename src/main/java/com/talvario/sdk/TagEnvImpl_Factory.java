/*
 * Dagger factory for TagEnvImpl: get() pulls a Context from the provider on each call and builds a
 * new TagEnvImpl with it, while newInstance builds one directly from a given Context.
 */
package com.talvario.sdk;

import android.content.Context;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class TagEnvImpl_Factory implements Factory {
    private final Provider contextProvider;

    public TagEnvImpl_Factory(Provider contextProvider) {
        this.contextProvider = contextProvider;
    }
    public static TagEnvImpl_Factory create(Provider contextProvider) {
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
