/*
 * Dagger factory that wraps the provided DataStore in a new DeviceIdDataStoreImpl on each get().
 */
package com.talvario.mobilesdk.core.internal;

public final class SessionDataStoreProvider implements dagger.internal.Factory {
    private final javax.inject.Provider dataStoreProvider;

    @Override
    public final DeviceIdDataStoreImpl get() {
        // The DataStore is cast without a type argument, so the element type it holds is not
        // checked here.
        return provideSessionStore((androidx.datastore.core.DataStore) dataStoreProvider.get());
    }

    public static SessionDataStoreProvider create(javax.inject.Provider dataStoreProvider) {
        return new SessionDataStoreProvider(dataStoreProvider);
    }

    public static DeviceIdDataStoreImpl provideSessionStore(androidx.datastore.core.DataStore dataStore) {
        return new DeviceIdDataStoreImpl(dataStore);
    }

    public SessionDataStoreProvider(javax.inject.Provider dataStoreProvider) {
        this.dataStoreProvider = dataStoreProvider;
    }
}
