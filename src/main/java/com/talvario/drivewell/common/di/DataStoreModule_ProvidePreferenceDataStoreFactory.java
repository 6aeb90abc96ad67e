/*
 * Supplies the preference DataStore for Dagger injection. Each call to get() pulls the Context
 * from the provider and passes it through providePreferenceDataStore to DataStoreModule. The
 * static create and providePreferenceDataStore methods let callers build the factory or run the
 * provision without an existing instance.
 */
package com.talvario.drivewell.common.di;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

import android.content.Context;

import androidx.datastore.core.DataStore;

import javax.inject.Provider;

public final class DataStoreModule_ProvidePreferenceDataStoreFactory implements Factory {
    private final Provider appContextProvider;

    public DataStoreModule_ProvidePreferenceDataStoreFactory(Provider appContextProvider) {
        this.appContextProvider = appContextProvider;
    }

    public static DataStoreModule_ProvidePreferenceDataStoreFactory create(Provider appContextProvider) {
        return new DataStoreModule_ProvidePreferenceDataStoreFactory(appContextProvider);
    }

    @Override
    public DataStore get() {
        // The provider is read on every call and its value is cast to Context, so it must supply a
        // Context.
        return providePreferenceDataStore((Context) this.appContextProvider.get());
    }

    public static DataStore providePreferenceDataStore(Context context) {
        DataStore dataStore = DataStoreModule.INSTANCE.providePreferenceDataStore(context);
        // Result is passed to Preconditions.checkNotNullFromProvides before it is returned.
        Preconditions.checkNotNullFromProvides(dataStore);
        return dataStore;
    }
}
