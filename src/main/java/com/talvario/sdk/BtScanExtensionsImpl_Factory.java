/*
 * Dagger factory for BtScanExtensionsImpl, which needs only a Context. get reads the Context from
 * the held provider and hands it to newInstance.
 */
package com.talvario.sdk;

import dagger.internal.Factory;

import android.content.Context;

import javax.inject.Provider;

/**
 * Builds a new BtScanExtensionsImpl on every get(); nothing is cached here.
 */
public final class BtScanExtensionsImpl_Factory implements Factory<BtScanExtensionsImpl> {
    private final Provider<Context> contextProvider;

    public BtScanExtensionsImpl_Factory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static BtScanExtensionsImpl_Factory create(Provider<Context> contextProvider) {
        return new BtScanExtensionsImpl_Factory(contextProvider);
    }

    /**
     * Lets a caller that already holds a Context build the object directly, without a provider.
     */
    public static BtScanExtensionsImpl newInstance(Context context) {
        return new BtScanExtensionsImpl(context);
    }

    @Override
    public BtScanExtensionsImpl get() {
        return newInstance(this.contextProvider.get());
    }
}
