package com.talvario.sdk.btpersistentscan;

import di.ComponentFactory;

import com.talvario.sdk.InternalConfigExtensions;

import inject.LazyProvider;

/**
 * Builds a fresh BtPersistentScanStateImpl on each get(), resolving the config extensions from the
 * provider at that moment.
 */
public final class BtPersistentScanStateImpl_Factory implements ComponentFactory {
    private final LazyProvider extensionsProvider;

    public BtPersistentScanStateImpl_Factory(LazyProvider extensionsProvider) {
        this.extensionsProvider = extensionsProvider;
    }

    public static BtPersistentScanStateImpl_Factory create(LazyProvider extensionsProvider) {
        return new BtPersistentScanStateImpl_Factory(extensionsProvider);
    }

    public static BtPersistentScanStateImpl newInstance(InternalConfigExtensions internalConfigExtensions) {
        return new BtPersistentScanStateImpl(internalConfigExtensions);
    }

    @Override
    public BtPersistentScanStateImpl get() {
        // The cast relies on the provider being bound to an InternalConfigExtensions; any other
        // binding fails here with ClassCastException.
        return newInstance((InternalConfigExtensions) this.extensionsProvider.get());
    }
}
