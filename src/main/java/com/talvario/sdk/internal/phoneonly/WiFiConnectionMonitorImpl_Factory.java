/*
 * Dagger factory that assembles WiFiConnectionMonitorImpl from five dependencies: an
 * AuthenticationManager, a WiFiConnectionFlow, Android's ConnectivityManager and WifiManager, and
 * InternalConfigExtensions. The constructor and create store one provider per dependency. get
 * resolves all five and passes them to newInstance, which builds a new monitor on each call.
 */
package com.talvario.sdk.internal.phoneonly;

import dagger.internal.Factory;

import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;

import com.talvario.mobilesdk.core.api.auth.AuthenticationManager;
import com.talvario.sdk.InternalConfigExtensions;
import com.talvario.sdk.internal.wifi.WiFiConnectionFlow;

import javax.inject.Provider;

public final class WiFiConnectionMonitorImpl_Factory implements Factory {
    private final Provider authManagerProvider;
    private final Provider configExtensionsProvider;
    private final Provider connectivityManagerProvider;
    private final Provider flowProvider;
    private final Provider wifiManagerProvider;

    @Override
    public WiFiConnectionMonitorImpl get() {
        // Each provider value is cast without checking to its expected type. The arguments follow
        // newInstance's order (auth, flow, connectivity, wifi, config), not the alphabetical order
        // of the fields.
        return newInstance((AuthenticationManager) authManagerProvider.get(), (WiFiConnectionFlow) flowProvider.get(), (ConnectivityManager) connectivityManagerProvider.get(), (WifiManager) wifiManagerProvider.get(), (InternalConfigExtensions) configExtensionsProvider.get());
    }

    /**
     * Callers of create must pass providers in this same order. Because all are raw Providers, two
     * swapped arguments compile and only fail when get casts them.
     */
    public WiFiConnectionMonitorImpl_Factory(Provider authManagerProvider, Provider flowProvider, Provider connectivityManagerProvider, Provider wifiManagerProvider, Provider configExtensionsProvider) {
        this.authManagerProvider = authManagerProvider;
        this.flowProvider = flowProvider;
        this.connectivityManagerProvider = connectivityManagerProvider;
        this.wifiManagerProvider = wifiManagerProvider;
        this.configExtensionsProvider = configExtensionsProvider;
    }

    public static WiFiConnectionMonitorImpl_Factory create(Provider authManagerProvider, Provider flowProvider, Provider connectivityManagerProvider, Provider wifiManagerProvider, Provider configExtensionsProvider) {
        return new WiFiConnectionMonitorImpl_Factory(authManagerProvider, flowProvider, connectivityManagerProvider, wifiManagerProvider, configExtensionsProvider);
    }

    public static WiFiConnectionMonitorImpl newInstance(AuthenticationManager authManager, WiFiConnectionFlow flow, ConnectivityManager connectivityManager, WifiManager wifiManager, InternalConfigExtensions configExtensions) {
        return new WiFiConnectionMonitorImpl(authManager, flow, connectivityManager, wifiManager, configExtensions);
    }
}
