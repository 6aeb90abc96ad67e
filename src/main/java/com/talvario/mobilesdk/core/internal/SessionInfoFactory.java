/*
 * Builds a DeviceIdGenerator for Dagger from a Crypto, a SecureSettings and a package-name String.
 * On every get() call it draws each value from its provider and constructs a new generator. The
 * package name arrives as a plain String, so its provider must yield a String or get() fails with
 * ClassCastException.
 */
package com.talvario.mobilesdk.core.internal;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SessionInfoFactory implements Factory {
    private final Provider cryptoProvider;
    private final Provider secureSettingsProvider;
    private final Provider packageNameProvider;

    public static SessionInfoFactory create(Provider cryptoProvider, Provider secureSettingsProvider, Provider packageNameProvider) {
        return new SessionInfoFactory(cryptoProvider, secureSettingsProvider, packageNameProvider);
    }

    public SessionInfoFactory(Provider cryptoProvider, Provider secureSettingsProvider, Provider packageNameProvider) {
        this.cryptoProvider = cryptoProvider;
        this.secureSettingsProvider = secureSettingsProvider;
        this.packageNameProvider = packageNameProvider;
    }

    public static DeviceIdGenerator provideDeviceIdGenerator(Crypto crypto, SecureSettings secureSettings, String packageName) {
        return new DeviceIdGenerator(crypto, secureSettings, packageName);
    }

    @Override
    public DeviceIdGenerator get() {
        return provideDeviceIdGenerator((Crypto) this.cryptoProvider.get(), (SecureSettings) this.secureSettingsProvider.get(), (String) this.packageNameProvider.get());
    }
}
