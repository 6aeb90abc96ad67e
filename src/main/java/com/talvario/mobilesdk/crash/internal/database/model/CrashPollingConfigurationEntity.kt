/*
 * Holds a polling interval and a maximum polling time, both in milliseconds, tagged with a state
 * string.
 */
package com.talvario.mobilesdk.crash.internal.database.model

@androidx.room.Entity(tableName = "crashPollingConfiguration")
data class CrashPollingConfigurationEntity(
    val state: String,
    val intervalInMillis: Long,
    val maxTimeInMillis: Long,
) {
    companion object {
        const val TABLE_NAME = "crashPollingConfiguration"
    }
}
