package com.talvario.sdk.internal.phoneonly;

import di.ComponentFactory;

import com.talvario.sdk.BtScanBootstrapper;
import com.talvario.sdk.internal.wifi.WiFiConnectionFlow;

import provider.LazyProvider;

import compat.ColorCompat;

/**
 * Factory for the loss broadcaster; dependencies are resolved at each get.
 */
public final class WiFiLossBroadcasterImpl_Factory implements ComponentFactory {

    private final LazyProvider bootstrapperProvider;

    private final LazyProvider eventBusProvider;

    private final LazyProvider flowProvider;

    @Override
    public WiFiLossBroadcasterImpl get() {
        // The eventBusProvider value is cast to ColorCompat, so that provider must supply a
        // ColorCompat or get throws ClassCastException.
        return newInstance((WiFiConnectionFlow) this.flowProvider.get(), (ColorCompat) this.eventBusProvider.get(), (BtScanBootstrapper) this.bootstrapperProvider.get());
    }

    /**
     * Order is flow, event bus, bootstrapper; it must match create and newInstance.
     */
    public WiFiLossBroadcasterImpl_Factory(LazyProvider flowProvider, LazyProvider eventBusProvider, LazyProvider bootstrapperProvider) {
        this.flowProvider = flowProvider;
        this.eventBusProvider = eventBusProvider;
        this.bootstrapperProvider = bootstrapperProvider;
    }

    public static WiFiLossBroadcasterImpl_Factory create(LazyProvider flowProvider, LazyProvider eventBusProvider, LazyProvider bootstrapperProvider) {
        return new WiFiLossBroadcasterImpl_Factory(flowProvider, eventBusProvider, bootstrapperProvider);
    }

    public static WiFiLossBroadcasterImpl newInstance(WiFiConnectionFlow flow, ColorCompat colorCompat, BtScanBootstrapper btScanBootstrapper) {
        return new WiFiLossBroadcasterImpl(flow, colorCompat, btScanBootstrapper);
    }
}
