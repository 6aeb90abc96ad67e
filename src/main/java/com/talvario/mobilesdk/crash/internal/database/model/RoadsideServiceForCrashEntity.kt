/*
 * Records which roadside service types apply to a given crash, one row per type.
 */
package com.talvario.mobilesdk.crash.internal.database.model

import androidx.room.PrimaryKey
import com.talvario.mobilesdk.crash.internal.StoredRoadsideServiceType

/**
 * crashId has no declared foreign key, so deleting a crash does not cascade to these rows.
 */
@androidx.room.Entity(tableName = "roadside_available_services_for_crash")
data class RoadsideServiceForCrashEntity(
    @PrimaryKey(autoGenerate = true)
    val id: Long = 0,
    val name: StoredRoadsideServiceType,
    val crashId: String,
) {
    companion object {
        const val TABLE_NAME = "roadside_available_services_for_crash"
    }
}
