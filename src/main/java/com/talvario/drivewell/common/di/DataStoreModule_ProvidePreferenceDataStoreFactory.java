package com.talvario.drivewell.common.di;

import E3.M_2;

import U3.c_2;

import android.content.Context;

import androidx.datastore.core.DataStore;

import i4.a_2;

/**
 * Provider that builds the preference DataStore from the application context each time get is
 * called.
 */
public final class DataStoreModule_ProvidePreferenceDataStoreFactory implements c_2 {
    private final a_2 appContextProvider;

    public DataStoreModule_ProvidePreferenceDataStoreFactory(a_2 appContextProvider) {
        this.appContextProvider = appContextProvider;
    }

    public static DataStoreModule_ProvidePreferenceDataStoreFactory create(a_2 appContextProvider) {
        return new DataStoreModule_ProvidePreferenceDataStoreFactory(appContextProvider);
    }

    @Override
    public DataStore get() {
        return providePreferenceDataStore((Context) this.appContextProvider.get());
    }

    public static DataStore providePreferenceDataStore(Context context) {
        DataStore dataStore = DataStoreModule.INSTANCE.providePreferenceDataStore(context);
        // Result is passed to M_2.m0 before it is returned.
        M_2.m0(dataStore);
        return dataStore;
    }
}
