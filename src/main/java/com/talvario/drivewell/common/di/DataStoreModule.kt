/*
 * Gives the app one Preferences DataStore, qualified with AppUserPreferences and stored in the
 * "appUserPreferences" file in the app's datastore directory. Providing it as a singleton matters,
 * because DataStore allows only one active instance per file within a process.
 */
package com.talvario.drivewell.common.di

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences
import androidx.datastore.preferences.preferencesDataStoreFile
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

@Module
@InstallIn(SingletonComponent::class)
object DataStoreModule {

    /**
     * An unreadable file is replaced by empty preferences, so reads start from defaults instead of
     * failing. The IO scope uses a SupervisorJob, so one failed child job does not cancel the
     * DataStore's scope.
     */
    @AppUserPreferences
    @Provides
    @Singleton
    fun providePreferenceDataStore(
        @ApplicationContext appContext: Context
    ): DataStore<Preferences> =
        PreferenceDataStoreFactory.create(
            corruptionHandler = ReplaceFileCorruptionHandler { emptyPreferences() },
            scope = CoroutineScope(Dispatchers.IO + SupervisorJob()),
            produceFile = { appContext.preferencesDataStoreFile("appUserPreferences") }
        )
}
