/*
 * Dagger factory that assembles DrivewellLogoutDataResetImpl from five dependencies:
 * authentication manager, pass-through requester, shared preferences, HTTP client cache clearer
 * and Wi-Fi suppressor. Each get resolves all five providers again, in that order, and passes them
 * to newInstance. The constructor, create and newInstance share one parameter order, which differs
 * from the field declaration order, so every call site depends on position.
 */
package com.talvario.sdk.internal.datareset;

import dagger.internal.Factory;

import android.content.SharedPreferences;

import com.talvario.mobilesdk.core.api.auth.AuthenticationManager;
import com.talvario.sdk.OkHttpClientCacheClearer;
import com.talvario.sdk.PassThruRequester;
import com.talvario.sdk.internal.phoneonly.PhoneOnlyWiFiSuppressor;

import javax.inject.Provider;

public final class DrivewellLogoutDataResetImpl_Factory implements Factory<DrivewellLogoutDataResetImpl> {
    private final Provider<AuthenticationManager> authenticationManagerProvider;
    private final Provider<OkHttpClientCacheClearer> clearerProvider;
    private final Provider<PassThruRequester> requesterProvider;
    private final Provider<SharedPreferences> preferencesProvider;
    private final Provider<PhoneOnlyWiFiSuppressor> suppressorProvider;

    @Override // provider.Provider
    public DrivewellLogoutDataResetImpl get() {
        // Providers are read in constructor order, not field order: the cache clearer, declared
        // second among the fields, is passed fourth.
        return newInstance(authenticationManagerProvider.get(), requesterProvider.get(), preferencesProvider.get(), clearerProvider.get(), suppressorProvider.get());
    }

    /**
     * Positional parameters map onto the fields by type; provider2 feeds requesterProvider and
     * provider4 feeds clearerProvider.
     */
    public DrivewellLogoutDataResetImpl_Factory(Provider<AuthenticationManager> provider, Provider<PassThruRequester> provider2, Provider<SharedPreferences> provider3, Provider<OkHttpClientCacheClearer> provider4, Provider<PhoneOnlyWiFiSuppressor> provider5) {
        this.authenticationManagerProvider = provider;
        this.requesterProvider = provider2;
        this.preferencesProvider = provider3;
        this.clearerProvider = provider4;
        this.suppressorProvider = provider5;
    }

    public static DrivewellLogoutDataResetImpl_Factory create(Provider<AuthenticationManager> provider, Provider<PassThruRequester> provider2, Provider<SharedPreferences> provider3, Provider<OkHttpClientCacheClearer> provider4, Provider<PhoneOnlyWiFiSuppressor> provider5) {
        return new DrivewellLogoutDataResetImpl_Factory(provider, provider2, provider3, provider4, provider5);
    }

    /**
     * Builds the instance directly from already resolved dependencies without touching any
     * provider; get delegates here.
     */
    public static DrivewellLogoutDataResetImpl newInstance(AuthenticationManager authenticationManager, PassThruRequester passThruRequester, SharedPreferences sharedPreferences, OkHttpClientCacheClearer okHttpClientCacheClearer, PhoneOnlyWiFiSuppressor phoneOnlyWiFiSuppressor) {
        return new DrivewellLogoutDataResetImpl(authenticationManager, passThruRequester, sharedPreferences, okHttpClientCacheClearer, phoneOnlyWiFiSuppressor);
    }
}
