/*
 * Dagger factory that builds PhoneOnlyVehicleWiFiDbImpl from an Android Context. get takes a
 * Context from the stored provider each time and hands it to newInstance, so every get call yields
 * a new database object.
 */
package com.talvario.sdk.internal.phoneonly;

import dagger.internal.Factory;

import android.content.Context;

import javax.inject.Provider;

public final class PhoneOnlyVehicleWiFiDbImpl_Factory implements Factory {
    private final Provider contextProvider;

    @Override
    public PhoneOnlyVehicleWiFiDbImpl get() {
        // The unchecked cast means a provider bound to anything but a Context fails here with
        // ClassCastException.
        return newInstance((Context) this.contextProvider.get());
    }

    public PhoneOnlyVehicleWiFiDbImpl_Factory(Provider contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static PhoneOnlyVehicleWiFiDbImpl_Factory create(Provider contextProvider) {
        return new PhoneOnlyVehicleWiFiDbImpl_Factory(contextProvider);
    }

    public static PhoneOnlyVehicleWiFiDbImpl newInstance(Context context) {
        return new PhoneOnlyVehicleWiFiDbImpl(context);
    }
}
