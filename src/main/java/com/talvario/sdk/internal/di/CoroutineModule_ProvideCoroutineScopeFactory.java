/*
 * Dagger factory that turns a Dispatchers provider into a CoroutineScope through CoroutineModule.
 * Each get resolves the dispatchers and creates a brand-new scope, so unless the component caches
 * the result, consumers never share a scope.
 */
package com.talvario.sdk.internal.di;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

import com.talvario.sdk.util.Dispatchers;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class CoroutineModule_ProvideCoroutineScopeFactory implements Factory<CoroutineScope> {
    private final Provider<Dispatchers> dispatchersProvider;

    @Override // provider.Provider
    public CoroutineScope get() {
        return provideCoroutineScope(this.dispatchersProvider.get());
    }

    public CoroutineModule_ProvideCoroutineScopeFactory(Provider<Dispatchers> lazyProvider) {
        this.dispatchersProvider = lazyProvider;
    }

    public static CoroutineModule_ProvideCoroutineScopeFactory create(Provider<Dispatchers> lazyProvider) {
        return new CoroutineModule_ProvideCoroutineScopeFactory(lazyProvider);
    }

    public static CoroutineScope provideCoroutineScope(Dispatchers dispatchers) {
        CoroutineScope scope = CoroutineModule.INSTANCE.provideCoroutineScope(dispatchers);
        // Throws NullPointerException if the module returns null, so a null scope never reaches
        // consumers.
        Preconditions.checkNotNullFromProvides(scope);
        return scope;
    }
}
