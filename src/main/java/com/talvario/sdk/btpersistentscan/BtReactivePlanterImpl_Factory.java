/*
 * Dagger factory that builds a BtReactivePlanterImpl from four providers: a connection utility, a
 * Context, a LocalBroadcastManager and a CoroutineScope. Dagger supplies the providers through
 * create. Each call to get pulls a fresh value from every provider and passes them through
 * newInstance, so each call builds a separate instance.
 */
package com.talvario.sdk.btpersistentscan;

import dagger.internal.Factory;

import android.content.Context;

import com.talvario.sdk.BtScan8ConnectionUtility;

import javax.inject.Provider;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import kotlinx.coroutines.CoroutineScope;

/**
 * The fields are declared alphabetically, but construction order is utility, context, data store,
 * scope, matching the constructor parameters.
 */
public final class BtReactivePlanterImpl_Factory implements Factory {
    private final Provider contextProvider;
    private final Provider dataStoreProvider;
    private final Provider scopeProvider;
    private final Provider utilityProvider;

    /**
     * The parameter order here must match the order the providers are passed to create, because
     * the fields are assigned by position.
     */
    public BtReactivePlanterImpl_Factory(Provider utilityProvider, Provider contextProvider, Provider dataStoreProvider, Provider scopeProvider) {
        this.utilityProvider = utilityProvider;
        this.contextProvider = contextProvider;
        this.dataStoreProvider = dataStoreProvider;
        this.scopeProvider = scopeProvider;
    }

    public static BtReactivePlanterImpl_Factory create(Provider utilityProvider, Provider contextProvider, Provider dataStoreProvider, Provider scopeProvider) {
        return new BtReactivePlanterImpl_Factory(utilityProvider, contextProvider, dataStoreProvider, scopeProvider);
    }

    public static BtReactivePlanterImpl newInstance(BtScan8ConnectionUtility btScan8ConnectionUtility, Context context, LocalBroadcastManager colorCompat, CoroutineScope scope) {
        return new BtReactivePlanterImpl(btScan8ConnectionUtility, context, colorCompat, scope);
    }

    @Override
    public BtReactivePlanterImpl get() {
        // The argument order must match newInstance: the data store provider has to yield a
        // LocalBroadcastManager and the scope provider an CoroutineScope, or the casts fail.
        return newInstance((BtScan8ConnectionUtility) this.utilityProvider.get(), (Context) this.contextProvider.get(), (LocalBroadcastManager) this.dataStoreProvider.get(), (CoroutineScope) this.scopeProvider.get());
    }
}
