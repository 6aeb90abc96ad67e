package com.talvario.sdk.internal.di;

import app.sensor.CloseableUtils;

import factory.ComponentFactory;

import com.talvario.sdk.util.Dispatchers;

import provider.LazyProvider;

import kotlinx.coroutines.CoroutineScope;

/**
 * Factory for the SDK-owned coroutine scope; each get call creates a separate scope and job.
 */
public final class CoroutineModule_ProvideCoroutineScopeFactory implements ComponentFactory<CoroutineScope> {
    private final LazyProvider<Dispatchers> dispatchersProvider;

    @Override // provider.LazyProvider
    public CoroutineScope get() {
        return provideCoroutineScope(this.dispatchersProvider.get());
    }

    public CoroutineModule_ProvideCoroutineScopeFactory(LazyProvider<Dispatchers> lazyProvider) {
        this.dispatchersProvider = lazyProvider;
    }

    public static CoroutineModule_ProvideCoroutineScopeFactory create(LazyProvider<Dispatchers> lazyProvider) {
        return new CoroutineModule_ProvideCoroutineScopeFactory(lazyProvider);
    }

    public static CoroutineScope provideCoroutineScope(Dispatchers dispatchers) {
        CoroutineScope scope = CoroutineModule.INSTANCE.provideCoroutineScope(dispatchers);
        // Fails fast if the module returns null instead of passing null on to consumers.
        CloseableUtils.checkNotNull(scope);
        return scope;
    }
}
