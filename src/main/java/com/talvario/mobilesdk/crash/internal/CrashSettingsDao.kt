/*
 * Reads and writes crash settings. The default update methods first insert a default
 * CrashSettingsEntity when getCrashSettings returns null, so the account and device setters run
 * only once a row exists.
 */
package com.talvario.mobilesdk.crash.internal

import com.talvario.mobilesdk.crash.internal.database.model.CrashSettingsEntity
import kotlinx.coroutines.flow.Flow

internal interface CrashSettingsDao {

    fun get(): Flow<CrashSettingsEntity?>

    fun getCrashSettings(): CrashSettingsEntity?

    fun observeCrashPolling(): Flow<List<CurrentCrashPollingDataModel>>

    suspend fun setAccountEnabled(enabled: Boolean)

    suspend fun setDeviceEnabled(enabled: Boolean)

    suspend fun insertSettings(entity: CrashSettingsEntity)

    /**
     * Does nothing when settings are already stored.
     */
    suspend fun insertDefaultSettings() {
        ensureSettingsExist()
    }

    suspend fun updateEnabledForAccount(enabled: Boolean) {
        // Must come before the setter; otherwise, on an empty table, the setter would have no row
        // to change.
        ensureSettingsExist()
        setAccountEnabled(enabled)
    }

    suspend fun updateEnabledForDevice(enabled: Boolean) {
        ensureSettingsExist()
        setDeviceEnabled(enabled)
    }

    private suspend fun ensureSettingsExist() {
        if (getCrashSettings() == null) {
            insertSettings(CrashSettingsEntity())
        }
    }
}
