/*
 * Dagger factory supplying a DataStore built by DataStoreHolder's companion from a Context. It
 * resolves a fresh Context on every get() and keeps no cache itself.
 */
package com.talvario.mobilesdk.core.internal;

import dagger.internal.Preconditions;

import android.content.Context;

public final class DataStoreFactory implements dagger.internal.Factory {
  private final javax.inject.Provider contextProvider;

  public DataStoreFactory(javax.inject.Provider contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static DataStoreFactory create(javax.inject.Provider contextProvider) {
    return new DataStoreFactory(contextProvider);
  }

  @Override
  public final androidx.datastore.core.DataStore get() {
    return createDataStore((Context) contextProvider.get());
  }

  public static androidx.datastore.core.DataStore createDataStore(Context context) {
    // Whether repeated calls share one store is decided by DataStoreHolder, not here; a null
    // result fails the check below.
    androidx.datastore.core.DataStore dataStore = DataStoreHolder.Companion.provideDataStore(context);
    Preconditions.checkNotNullFromProvides(dataStore);
    return dataStore;
  }
}
