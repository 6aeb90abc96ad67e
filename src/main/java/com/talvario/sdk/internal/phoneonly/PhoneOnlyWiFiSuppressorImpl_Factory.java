package com.talvario.sdk.internal.phoneonly;

import di.ComponentFactory;

import com.talvario.sdk.internal.wifi.WiFiConnectionFlow;

import provider.LazyProvider;

/**
 * Factory for the suppressor; both dependencies are resolved lazily at each get.
 */
public final class PhoneOnlyWiFiSuppressorImpl_Factory implements ComponentFactory {

    private final LazyProvider dbProvider;

    private final LazyProvider flowProvider;

    @Override
    public PhoneOnlyWiFiSuppressorImpl get() {
        // Constructor order is flow first, then db, unlike the field order.
        return newInstance((WiFiConnectionFlow) this.flowProvider.get(), (PhoneOnlyVehicleWiFiDb) this.dbProvider.get());
    }

    /**
     * Argument order must match the order expected by create and the caller wiring.
     */
    public PhoneOnlyWiFiSuppressorImpl_Factory(LazyProvider flowProvider, LazyProvider dbProvider) {
        this.flowProvider = flowProvider;
        this.dbProvider = dbProvider;
    }

    public static PhoneOnlyWiFiSuppressorImpl_Factory create(LazyProvider flowProvider, LazyProvider dbProvider) {
        return new PhoneOnlyWiFiSuppressorImpl_Factory(flowProvider, dbProvider);
    }

    public static PhoneOnlyWiFiSuppressorImpl newInstance(WiFiConnectionFlow flow, PhoneOnlyVehicleWiFiDb db) {
        return new PhoneOnlyWiFiSuppressorImpl(flow, db);
    }
}
