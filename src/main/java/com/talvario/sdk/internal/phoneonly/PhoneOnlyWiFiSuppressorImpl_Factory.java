/*
 * Dagger factory that builds PhoneOnlyWiFiSuppressorImpl from a WiFiConnectionFlow and a
 * PhoneOnlyVehicleWiFiDb. The constructor and create store one provider for each. Each get
 * resolves both and builds a new suppressor.
 */
package com.talvario.sdk.internal.phoneonly;

import dagger.internal.Factory;

import com.talvario.sdk.internal.wifi.WiFiConnectionFlow;

import javax.inject.Provider;

public final class PhoneOnlyWiFiSuppressorImpl_Factory implements Factory {

    private final Provider dbProvider;

    private final Provider flowProvider;

    @Override
    public PhoneOnlyWiFiSuppressorImpl get() {
        // Both casts are unchecked. The flow comes first and the db second, matching the parameter
        // order of newInstance and the constructor.
        return newInstance((WiFiConnectionFlow) this.flowProvider.get(), (PhoneOnlyVehicleWiFiDb) this.dbProvider.get());
    }

    public PhoneOnlyWiFiSuppressorImpl_Factory(Provider flowProvider, Provider dbProvider) {
        this.flowProvider = flowProvider;
        this.dbProvider = dbProvider;
    }

    public static PhoneOnlyWiFiSuppressorImpl_Factory create(Provider flowProvider, Provider dbProvider) {
        return new PhoneOnlyWiFiSuppressorImpl_Factory(flowProvider, dbProvider);
    }

    public static PhoneOnlyWiFiSuppressorImpl newInstance(WiFiConnectionFlow flow, PhoneOnlyVehicleWiFiDb db) {
        return new PhoneOnlyWiFiSuppressorImpl(flow, db);
    }
}
