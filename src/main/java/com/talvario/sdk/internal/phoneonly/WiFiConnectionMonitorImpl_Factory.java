package com.talvario.sdk.internal.phoneonly;

import di.ComponentFactory;

import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;

import com.talvario.mobilesdk.core.api.auth.AuthenticationManager;
import com.talvario.sdk.InternalConfigExtensions;
import com.talvario.sdk.internal.wifi.WiFiConnectionFlow;

import provider.LazyProvider;

/**
 * Factory for the connection monitor; none of the five providers is read until get is called.
 */
public final class WiFiConnectionMonitorImpl_Factory implements ComponentFactory {
    private final LazyProvider authManagerProvider;
    private final LazyProvider configExtensionsProvider;
    private final LazyProvider connectivityManagerProvider;
    private final LazyProvider flowProvider;
    private final LazyProvider wifiManagerProvider;

    @Override
    public WiFiConnectionMonitorImpl get() {
        // The casts fix each provider's expected type; a provider wired to the wrong type fails
        // here with ClassCastException, not at construction.
        return newInstance((AuthenticationManager) authManagerProvider.get(), (WiFiConnectionFlow) flowProvider.get(), (ConnectivityManager) connectivityManagerProvider.get(), (WifiManager) wifiManagerProvider.get(), (InternalConfigExtensions) configExtensionsProvider.get());
    }

    /**
     * Parameter order is auth, flow, connectivity, wifi, config; swapping two providers compiles
     * but breaks at get.
     */
    public WiFiConnectionMonitorImpl_Factory(LazyProvider authManagerProvider, LazyProvider flowProvider, LazyProvider connectivityManagerProvider, LazyProvider wifiManagerProvider, LazyProvider configExtensionsProvider) {
        this.authManagerProvider = authManagerProvider;
        this.flowProvider = flowProvider;
        this.connectivityManagerProvider = connectivityManagerProvider;
        this.wifiManagerProvider = wifiManagerProvider;
        this.configExtensionsProvider = configExtensionsProvider;
    }

    public static WiFiConnectionMonitorImpl_Factory create(LazyProvider authManagerProvider, LazyProvider flowProvider, LazyProvider connectivityManagerProvider, LazyProvider wifiManagerProvider, LazyProvider configExtensionsProvider) {
        return new WiFiConnectionMonitorImpl_Factory(authManagerProvider, flowProvider, connectivityManagerProvider, wifiManagerProvider, configExtensionsProvider);
    }

    /**
     * Builds the monitor from already resolved dependencies, bypassing the providers.
     */
    public static WiFiConnectionMonitorImpl newInstance(AuthenticationManager authManager, WiFiConnectionFlow flow, ConnectivityManager connectivityManager, WifiManager wifiManager, InternalConfigExtensions configExtensions) {
        return new WiFiConnectionMonitorImpl(authManager, flow, connectivityManager, wifiManager, configExtensions);
    }
}
