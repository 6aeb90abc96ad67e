package com.talvario.mobilesdk.core.internal;

/**
 * Provider that builds a DeviceIdDataStoreImpl over the resolved DataStore.
 */
public final class SessionDataStoreProvider implements U3.c_2 {
    private final i4.a_2 dataStoreProvider;

    @Override
    public final DeviceIdDataStoreImpl get() {
        // A new store object is created on each get; repeated calls share only the underlying
        // DataStore.
        return provideSessionStore((androidx.datastore.core.g_2) dataStoreProvider.get());
    }

    public static SessionDataStoreProvider create(i4.a_2 dataStoreProvider) {
        return new SessionDataStoreProvider(dataStoreProvider);
    }

    public static DeviceIdDataStoreImpl provideSessionStore(androidx.datastore.core.g_2 dataStore) {
        return new DeviceIdDataStoreImpl(dataStore);
    }

    public SessionDataStoreProvider(i4.a_2 dataStoreProvider) {
        this.dataStoreProvider = dataStoreProvider;
    }
}
