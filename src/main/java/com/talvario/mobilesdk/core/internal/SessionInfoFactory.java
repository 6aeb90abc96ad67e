package com.talvario.mobilesdk.core.internal;

import factory.ComponentFactory;

import provider.LazyProvider;

public final class SessionInfoFactory implements ComponentFactory {
    private final LazyProvider sessionProvider;
    private final LazyProvider storeProvider;
    private final LazyProvider tokenProvider;

    public static SessionInfoFactory create(LazyProvider sessionProvider, LazyProvider storeProvider, LazyProvider tokenProvider) {
        return new SessionInfoFactory(sessionProvider, storeProvider, tokenProvider);
    }

    public SessionInfoFactory(LazyProvider sessionProvider, LazyProvider storeProvider, LazyProvider tokenProvider) {
        this.sessionProvider = sessionProvider;
        this.storeProvider = storeProvider;
        this.tokenProvider = tokenProvider;
    }

    public static DeviceIdGenerator provideDeviceIdGenerator(Crypto crypto, DeviceIdStore deviceIdStore, String str) {
        return new DeviceIdGenerator(crypto, deviceIdStore, str);
    }

    @Override
    public DeviceIdGenerator get() {
        // By position: sessionProvider gives the Crypto, storeProvider the id store and
        // tokenProvider the String argument.
        return provideDeviceIdGenerator((Crypto) this.sessionProvider.get(), (DeviceIdStore) this.storeProvider.get(), (String) this.tokenProvider.get());
    }
}
