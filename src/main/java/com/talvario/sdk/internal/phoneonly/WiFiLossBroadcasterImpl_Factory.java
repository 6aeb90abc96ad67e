/*
 * Dagger factory that builds WiFiLossBroadcasterImpl from a WiFiConnectionFlow, a
 * LocalBroadcastManager and a BtScanBootstrapper. The providers are stored at construction and
 * resolved fresh on every get, and newInstance passes them straight to the constructor.
 */
package com.talvario.sdk.internal.phoneonly;

import dagger.internal.Factory;

import com.talvario.sdk.BtScanBootstrapper;
import com.talvario.sdk.internal.wifi.WiFiConnectionFlow;

import javax.inject.Provider;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

public final class WiFiLossBroadcasterImpl_Factory implements Factory {

    private final Provider bootstrapperProvider;

    private final Provider eventBusProvider;

    private final Provider flowProvider;

    @Override
    public WiFiLossBroadcasterImpl get() {
        // The eventBusProvider value is cast to LocalBroadcastManager, so that provider must supply a
        // LocalBroadcastManager or get throws ClassCastException.
        return newInstance((WiFiConnectionFlow) this.flowProvider.get(), (LocalBroadcastManager) this.eventBusProvider.get(), (BtScanBootstrapper) this.bootstrapperProvider.get());
    }

    /**
     * The order is flow, event bus, bootstrapper. create takes the same order and forwards it
     * unchanged, and because the Providers are raw, a swap shows up only as a cast failure in get.
     */
    public WiFiLossBroadcasterImpl_Factory(Provider flowProvider, Provider eventBusProvider, Provider bootstrapperProvider) {
        this.flowProvider = flowProvider;
        this.eventBusProvider = eventBusProvider;
        this.bootstrapperProvider = bootstrapperProvider;
    }

    public static WiFiLossBroadcasterImpl_Factory create(Provider flowProvider, Provider eventBusProvider, Provider bootstrapperProvider) {
        return new WiFiLossBroadcasterImpl_Factory(flowProvider, eventBusProvider, bootstrapperProvider);
    }

    /**
     * The second parameter, colorCompat, is the LocalBroadcastManager that get takes from
     * eventBusProvider.
     */
    public static WiFiLossBroadcasterImpl newInstance(WiFiConnectionFlow flow, LocalBroadcastManager colorCompat, BtScanBootstrapper btScanBootstrapper) {
        return new WiFiLossBroadcasterImpl(flow, colorCompat, btScanBootstrapper);
    }
}
