/*
 * Stores crash enablement flags for the account and for the device, where null is kept distinct
 * from false.
 */
package com.talvario.mobilesdk.crash.internal.database.model

import androidx.room.PrimaryKey

/**
 * Without autoGenerate, rows built with the default id all share key 0.
 */
@androidx.room.Entity(tableName = "crashSettings")
data class CrashSettingsEntity(
    @PrimaryKey
    val id: Long = 0,
    val isEnabledForAccount: Boolean? = null,
    val isEnabledForDevice: Boolean? = null,
) {
    companion object {
        const val TABLE_NAME = "crashSettings"
    }
}
