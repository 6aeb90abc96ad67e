package com.talvario.mobilesdk.core.internal;

import app.sensor.CloseableUtils;

import android.content.Context;

/**
 * Provides the device-id DataStore built from the given Context.
 */
public final class DataStoreFactory implements factory.ComponentFactory {
  private final provider.LazyProvider contextProvider;

  public DataStoreFactory(provider.LazyProvider contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static DataStoreFactory create(provider.LazyProvider contextProvider) {
    return new DataStoreFactory(contextProvider);
  }

  @Override
  public final androidx.datastore.core.g_2 get() {
    return createDataStore((Context) contextProvider.get());
  }

  public static androidx.datastore.core.g_2 createDataStore(Context context) {
    // The store itself is created by DeviceIdDataStoreProvider.
    androidx.datastore.core.g_2 dataStore = DeviceIdDataStoreProvider.Companion.createDataStore(context);
    // Fails fast if no store is returned.
    CloseableUtils.checkNotNullFromProvides(dataStore);
    return dataStore;
  }
}
