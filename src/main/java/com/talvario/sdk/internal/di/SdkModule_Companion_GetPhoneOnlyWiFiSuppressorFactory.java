package com.talvario.sdk.internal.di;

import E3.M_2;

import U3.c_2;

import com.talvario.sdk.InternalConfigExtensions;
import com.talvario.sdk.internal.phoneonly.PhoneOnlyWiFiSuppressor;

import i4.a_2;

/**
 * Builds a PhoneOnlyWiFiSuppressor through SdkModule.Companion, with no caching here.
 */
public final class SdkModule_Companion_GetPhoneOnlyWiFiSuppressorFactory implements c_2 {
    private final a_2 configExtensionsProvider;
    private final a_2 secondProvider;
    private final a_2 thirdProvider;

    @Override
    public PhoneOnlyWiFiSuppressor get() {
        // Config extensions are resolved immediately. The second and third providers are passed
        // through unresolved, so their creation is deferred to the Companion.
        return getPhoneOnlyWiFiSuppressor((InternalConfigExtensions) this.configExtensionsProvider.get(), this.secondProvider, this.thirdProvider);
    }

    public SdkModule_Companion_GetPhoneOnlyWiFiSuppressorFactory(a_2 configExtensionsProvider2, a_2 secondProvider2, a_2 thirdProvider2) {
        this.configExtensionsProvider = configExtensionsProvider2;
        this.secondProvider = secondProvider2;
        this.thirdProvider = thirdProvider2;
    }

    public static SdkModule_Companion_GetPhoneOnlyWiFiSuppressorFactory create(a_2 configExtensionsProvider2, a_2 secondProvider2, a_2 thirdProvider2) {
        return new SdkModule_Companion_GetPhoneOnlyWiFiSuppressorFactory(configExtensionsProvider2, secondProvider2, thirdProvider2);
    }

    /**
     * Static entry point for building without a factory instance. The result goes through M_2.m0
     * before return.
     */
    public static PhoneOnlyWiFiSuppressor getPhoneOnlyWiFiSuppressor(InternalConfigExtensions configExtensions, a_2 second, a_2 third) {
        PhoneOnlyWiFiSuppressor phoneOnlyWiFiSuppressor = SdkModule.Companion.getPhoneOnlyWiFiSuppressor(configExtensions, second, third);
        M_2.m0(phoneOnlyWiFiSuppressor);
        return phoneOnlyWiFiSuppressor;
    }
}
