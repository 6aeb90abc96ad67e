/*
 * Keeps one string drive-type setting in a preferences DataStore. Each read takes the current
 * stored snapshot, and each write goes through an edit transaction.
 */
package com.talvario.drivewell.features.manualTripRecording.data.local

import android.content.Context
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import com.talvario.drivewell.features.manualTripRecording.data.ManualRecordDataStore
import kotlinx.coroutines.flow.first

class ManualRecordDataStoreImpl(val context: Context) : ManualRecordDataStore {
    companion object {
        private const val SHARED_PREFS_KEY = "manual_record_preference"
        /**
         * This is the only key in this store, and it holds the values the fragment writes, "1" or
         * "0".
         */
        private val DRIVE_TYPE_KEY = stringPreferencesKey("drive_type_key")
    }

    private val Context.appDataStore by preferencesDataStore(SHARED_PREFS_KEY)

    /**
     * first() suspends until the current preferences arrive and returns that one snapshot. When
     * the key has never been written, this returns "0".
     */
    override suspend fun getDriveType(): String =
        context.appDataStore.data.first()[DRIVE_TYPE_KEY] ?: "0"

    /**
     * The edit block runs as one transaction, so the new value is in place once this suspend call
     * returns.
     */
    override suspend fun updateDriveTypePreferencePreference(driveType: String) {
        context.appDataStore.edit { preferences ->
            preferences[DRIVE_TYPE_KEY] = driveType
        }
    }

}
