package com.talvario.sdk.btpersistentscan;

import di.ComponentFactory;

import android.content.Context;

import com.talvario.sdk.BtScan8ConnectionUtility;

import inject.LazyProvider;

import compat.ColorCompat;

import kotlinx.coroutines.A_2;

/**
 * Builds BtReactivePlanterImpl from four providers, each resolved again on every get().
 */
public final class BtReactivePlanterImpl_Factory implements ComponentFactory {
    private final LazyProvider contextProvider;
    private final LazyProvider dataStoreProvider;
    private final LazyProvider scopeProvider;
    private final LazyProvider utilityProvider;

    /**
     * The parameter order here (utility, context, data store, scope) differs from the field order;
     * callers of create must pass providers in this order.
     */
    public BtReactivePlanterImpl_Factory(LazyProvider utilityProvider, LazyProvider contextProvider, LazyProvider dataStoreProvider, LazyProvider scopeProvider) {
        this.utilityProvider = utilityProvider;
        this.contextProvider = contextProvider;
        this.dataStoreProvider = dataStoreProvider;
        this.scopeProvider = scopeProvider;
    }

    public static BtReactivePlanterImpl_Factory create(LazyProvider utilityProvider, LazyProvider contextProvider, LazyProvider dataStoreProvider, LazyProvider scopeProvider) {
        return new BtReactivePlanterImpl_Factory(utilityProvider, contextProvider, dataStoreProvider, scopeProvider);
    }

    public static BtReactivePlanterImpl newInstance(BtScan8ConnectionUtility btScan8ConnectionUtility, Context context, ColorCompat colorCompat, A_2 scope) {
        return new BtReactivePlanterImpl(btScan8ConnectionUtility, context, colorCompat, scope);
    }

    @Override
    public BtReactivePlanterImpl get() {
        // The argument order must match newInstance: the data store provider has to yield a
        // ColorCompat and the scope provider an A_2, or the casts fail.
        return newInstance((BtScan8ConnectionUtility) this.utilityProvider.get(), (Context) this.contextProvider.get(), (ColorCompat) this.dataStoreProvider.get(), (A_2) this.scopeProvider.get());
    }
}
