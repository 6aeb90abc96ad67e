/*
 * Keeps the device id under a single string key in the preferences DataStore. getSessionState
 * emits the value as a Flow, which is null until set has written an id.
 */
package com.talvario.mobilesdk.core.internal

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringPreferencesKey
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class DeviceIdDataStoreImpl
@Inject constructor(@ProvidedMarker private val dataStore: DataStore<Preferences>) :
    SessionStore {

    override fun getSessionState(): Flow<String?> {
        return dataStore.data.map { preferences ->
            preferences[DEVICE_ID_KEY]
        }
    }

    override suspend fun set(deviceId: String) {
        // updateData starts from a copy of the current preferences, so other keys are kept, and it
        // writes atomically. Collectors of getSessionState then receive the new id.
        dataStore.updateData { preferences ->
            preferences.toMutablePreferences().apply {
                this[DEVICE_ID_KEY] = deviceId
            }
        }
    }

    private companion object {
        private val DEVICE_ID_KEY = stringPreferencesKey("device_id")
    }
}
