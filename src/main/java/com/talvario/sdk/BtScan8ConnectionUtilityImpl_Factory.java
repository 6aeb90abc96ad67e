/*
 * Dagger factory for BtScan8ConnectionUtilityImpl. It holds providers for the Context, the TagEnv
 * and the BtScanExtensions. On get it pulls one value from each provider and passes them, in that
 * order, to the constructor through newInstance.
 */
package com.talvario.sdk;

import dagger.internal.Factory;

import android.content.Context;

import javax.inject.Provider;

/**
 * Builds a new BtScan8ConnectionUtilityImpl on every get(); nothing is cached here.
 */
public final class BtScan8ConnectionUtilityImpl_Factory implements Factory<BtScan8ConnectionUtilityImpl> {
    private final Provider<Context> contextProvider;
    private final Provider<TagEnv> tagEnvProvider;
    private final Provider<BtScanExtensions> btScanExtensionsProvider;

    public BtScan8ConnectionUtilityImpl_Factory(Provider<Context> contextProvider, Provider<TagEnv> tagEnvProvider, Provider<BtScanExtensions> btScanExtensionsProvider) {
        this.contextProvider = contextProvider;
        this.tagEnvProvider = tagEnvProvider;
        this.btScanExtensionsProvider = btScanExtensionsProvider;
    }

    public static BtScan8ConnectionUtilityImpl_Factory create(Provider<Context> contextProvider, Provider<TagEnv> tagEnvProvider, Provider<BtScanExtensions> btScanExtensionsProvider) {
        return new BtScan8ConnectionUtilityImpl_Factory(contextProvider, tagEnvProvider, btScanExtensionsProvider);
    }

    /**
     * Builds the object straight from values the caller already holds, bypassing the three
     * providers.
     */
    public static BtScan8ConnectionUtilityImpl newInstance(Context context, TagEnv tagEnv, BtScanExtensions btScanExtensions) {
        return new BtScan8ConnectionUtilityImpl(context, tagEnv, btScanExtensions);
    }

    @Override
    public BtScan8ConnectionUtilityImpl get() {
        // Each provider's get runs at this call, not when the factory is built. A provider that
        // creates values therefore hands a fresh one to each instance. The argument order must
        // match the constructor's.
        return newInstance(this.contextProvider.get(), this.tagEnvProvider.get(), this.btScanExtensionsProvider.get());
    }
}
