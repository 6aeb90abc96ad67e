/*
 * Dagger factory that builds a BtPersistentScanStateImpl around the InternalConfigExtensions
 * supplied by its provider.
 */
package com.talvario.sdk.btpersistentscan;

import dagger.internal.Factory;

import com.talvario.sdk.InternalConfigExtensions;

import javax.inject.Provider;

public final class BtPersistentScanStateImpl_Factory implements Factory {
    private final Provider extensionsProvider;

    public BtPersistentScanStateImpl_Factory(Provider extensionsProvider) {
        this.extensionsProvider = extensionsProvider;
    }

    public static BtPersistentScanStateImpl_Factory create(Provider extensionsProvider) {
        return new BtPersistentScanStateImpl_Factory(extensionsProvider);
    }

    /**
     * Static path for direct construction, used by get and usable by generated components that
     * already hold the dependency.
     */
    public static BtPersistentScanStateImpl newInstance(InternalConfigExtensions internalConfigExtensions) {
        return new BtPersistentScanStateImpl(internalConfigExtensions);
    }

    @Override
    public BtPersistentScanStateImpl get() {
        // The provider is queried on each get, so every call yields a new instance wired to
        // whatever configuration the provider returns then.
        return newInstance((InternalConfigExtensions) this.extensionsProvider.get());
    }
}
