/*
 * Wraps SdkModule.Companion.getPhoneOnlyWiFiSuppressor in Dagger's Factory contract. get()
 * resolves only the InternalConfigExtensions and forwards the two remaining providers unresolved
 * to the static method. Nothing is cached, so each get() asks the Companion for a suppressor
 * again.
 */
package com.talvario.sdk.internal.di;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

import com.talvario.sdk.InternalConfigExtensions;
import com.talvario.sdk.internal.phoneonly.PhoneOnlyWiFiSuppressor;

import javax.inject.Provider;

public final class SdkModule_Companion_GetPhoneOnlyWiFiSuppressorFactory implements Factory {
    /**
     * Resolved and cast to InternalConfigExtensions on every get(). A mismatched type fails there
     * with ClassCastException before the Companion is reached.
     */
    private final Provider configExtensionsProvider;
    /**
     * Handed over as a Provider, together with thirdProvider, so resolving its value is left to
     * the Companion.
     */
    private final Provider secondProvider;
    private final Provider thirdProvider;

    @Override
    public PhoneOnlyWiFiSuppressor get() {
        return getPhoneOnlyWiFiSuppressor((InternalConfigExtensions) this.configExtensionsProvider.get(), this.secondProvider, this.thirdProvider);
    }

    public SdkModule_Companion_GetPhoneOnlyWiFiSuppressorFactory(Provider configExtensionsProvider2, Provider secondProvider2, Provider thirdProvider2) {
        this.configExtensionsProvider = configExtensionsProvider2;
        this.secondProvider = secondProvider2;
        this.thirdProvider = thirdProvider2;
    }

    /**
     * Returns a new factory on each call. Unlike the Gson factory, it is not shared, because it
     * holds the providers it was given.
     */
    public static SdkModule_Companion_GetPhoneOnlyWiFiSuppressorFactory create(Provider configExtensionsProvider2, Provider secondProvider2, Provider thirdProvider2) {
        return new SdkModule_Companion_GetPhoneOnlyWiFiSuppressorFactory(configExtensionsProvider2, secondProvider2, thirdProvider2);
    }

    /**
     * Static entry point for building without a factory instance. The result goes through Preconditions.checkNotNullFromProvides
     * before return.
     */
    public static PhoneOnlyWiFiSuppressor getPhoneOnlyWiFiSuppressor(InternalConfigExtensions configExtensions, Provider second, Provider third) {
        PhoneOnlyWiFiSuppressor phoneOnlyWiFiSuppressor = SdkModule.Companion.getPhoneOnlyWiFiSuppressor(configExtensions, second, third);
        // A null from the Companion stops here with a NullPointerException instead of being
        // returned.
        Preconditions.checkNotNullFromProvides(phoneOnlyWiFiSuppressor);
        return phoneOnlyWiFiSuppressor;
    }
}
