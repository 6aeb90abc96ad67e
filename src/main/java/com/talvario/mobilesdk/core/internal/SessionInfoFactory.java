package com.talvario.mobilesdk.core.internal;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SessionInfoFactory implements Factory {
    private final Provider sessionProvider;
    private final Provider storeProvider;
    private final Provider tokenProvider;

    public static SessionInfoFactory create(Provider sessionProvider, Provider storeProvider, Provider tokenProvider) {
        return new SessionInfoFactory(sessionProvider, storeProvider, tokenProvider);
    }

    public SessionInfoFactory(Provider sessionProvider, Provider storeProvider, Provider tokenProvider) {
        this.sessionProvider = sessionProvider;
        this.storeProvider = storeProvider;
        this.tokenProvider = tokenProvider;
    }

    public static DeviceIdGenerator provideDeviceIdGenerator(Crypto crypto, SecureSettings secureSettings, String str) {
        return new DeviceIdGenerator(crypto, secureSettings, str);
    }

    @Override
    public DeviceIdGenerator get() {
        // By position: sessionProvider gives the Crypto, storeProvider the id store and
        // tokenProvider the String argument.
        return provideDeviceIdGenerator((Crypto) this.sessionProvider.get(), (SecureSettings) this.storeProvider.get(), (String) this.tokenProvider.get());
    }
}
