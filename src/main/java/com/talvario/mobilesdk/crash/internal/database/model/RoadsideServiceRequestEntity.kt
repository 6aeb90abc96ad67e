/*
 * Stores a roadside service request under a caller-supplied string id, optionally linked to a
 * crash.
 */
package com.talvario.mobilesdk.crash.internal.database.model

import androidx.room.PrimaryKey
import com.talvario.mobilesdk.crash.internal.StoredRoadsideServiceType

@androidx.room.Entity(
    tableName = "roadside_service_requests",
)
/**
 * A null crashId stores a request with no crash link.
 */
data class RoadsideServiceRequestEntity(
    @PrimaryKey
    val id: String,
    val type: StoredRoadsideServiceType,
    val crashId: String?,
    val extras: String,
) {
    companion object {
        const val TABLE_NAME = "roadside_service_requests"
    }
}
