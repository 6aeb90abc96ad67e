/*
 * A Dagger module that binds DeviceIdDataStoreImpl as the SessionStore and provides the
 * preferences DataStore, tagged ProvidedMarker, that this implementation injects.
 */
package com.talvario.mobilesdk.core.internal

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import dagger.Binds
import dagger.Module
import dagger.Provides
import java.io.File

@Module
abstract class DataStoreHolder {

    @Binds
    abstract fun provideSessionState(source: DeviceIdDataStoreImpl): SessionStore

    companion object {
        @Provides
        @ProvidedMarker
        fun provideDataStore(context: Context): DataStore<Preferences> {
            // The file sits in noBackupFilesDir, so Android's automatic backup leaves it out.
            val dataStore = PreferenceDataStoreFactory.create(
                produceFile = { File(context.noBackupFilesDir, "cmt_data_store.preferences_pb") }
            )
            return dataStore
        }
    }
}
