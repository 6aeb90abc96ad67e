/*
 * Moves the device id from older storage into the SessionStore and then removes the old copies.
 * migrate runs on the default dispatcher and picks the first non-empty id it finds. It writes that
 * id and only then clears all three sources. Any throwable is logged and swallowed, so a failed
 * write leaves the old copies in place for a later run.
 */
package com.talvario.mobilesdk.core.internal

import android.content.SharedPreferences
import androidx.core.content.edit
import com.talvario.mobilesdk.util.internal.DispatcherProvider
import javax.inject.Inject
import kotlinx.coroutines.withContext

class DeviceIdMigrationImpl @Inject constructor(
    @DriveWellPreferences private val driveWellPreferences: SharedPreferences,
    @PermissionWatcher private val driveWellPersistedPreferences: SharedPreferences,
    private val deviceIdDao: DeviceIdStore,
    private val deviceIdDataStore: SessionStore,
    private val dispatchers: DispatcherProvider,
) : SessionRefresher {

    override suspend fun migrate() = withContext(dispatchers.defaultDispatcher()) {
        try {
            // If no source holds an id, the method returns without writing or clearing anything.
            val deviceId = getDeviceId() ?: return@withContext
            deviceIdDataStore.set(deviceId)
            clearPreferences()
        } catch (t: Throwable) {
            LogFacade.INSTANCE.logError(TAG, "Unexpected exception during device id migration", emptyMap(), t)
        }
    }

    // Persisted preferences first, then the legacy preferences, then the database
    private suspend fun getDeviceId(): String? {
        // An empty string counts as missing. For example, "" in the persisted preferences falls
        // through to the legacy preferences.
        return getPersistedDeviceId()
            ?.takeIf { value -> value.isNotEmpty() }
            ?: getDriveWellDeviceId()
                ?.takeIf { value -> value.isNotEmpty() }
            ?: deviceIdDao.loadDeviceId()
                ?.deviceId
                ?.takeIf { value -> value.isNotEmpty() }
    }

    private fun getPersistedDeviceId(): String? {
        return driveWellPersistedPreferences.getString(DEVICE_ID_PREF_KEY, null)
    }

    private fun getDriveWellDeviceId(): String? {
        return driveWellPreferences.getString(DEVICE_ID_PREF_KEY, null)
    }

    private suspend fun clearPreferences() {
        // commit = true writes synchronously, so each removal is on disk before the next step
        // runs.
        driveWellPreferences.edit(commit = true) { remove(DEVICE_ID_PREF_KEY) }
        driveWellPersistedPreferences.edit(commit = true) { remove(DEVICE_ID_PREF_KEY) }
        deviceIdDao.clearDeviceId()
    }

    companion object {
        private const val TAG = "DeviceIdMigration"
        /**
         * Both SharedPreferences files use this same key name.
         */
        const val DEVICE_ID_PREF_KEY = "device_id"
    }
}
