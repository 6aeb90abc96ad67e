package com.talvario.mobilesdk.crash.internal.database.model

import androidx.room.PrimaryKey
import com.talvario.mobilesdk.crash.internal.RoadsideServiceType2

@androidx.room.Entity(tableName = "roadside_available_services_for_crash")
data class RoadsideServiceForCrashEntity(
    @PrimaryKey(autoGenerate = true)
    val id: Long = 0,
    val name: RoadsideServiceType2,
    val crashId: String,
) {
    companion object {
        const val TABLE_NAME = "roadside_available_services_for_crash"
    }
}
