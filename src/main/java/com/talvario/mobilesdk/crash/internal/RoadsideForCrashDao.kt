/*
 * Stores the roadside services linked to crashes. The default replace method clears every stored
 * service before inserting the new list.
 */
package com.talvario.mobilesdk.crash.internal

import com.talvario.mobilesdk.crash.internal.database.model.RoadsideServiceForCrashEntity
import kotlinx.coroutines.flow.Flow

internal interface RoadsideForCrashDao {

    suspend fun insertServices(services: List<RoadsideServiceForCrashEntity>)

    suspend fun deleteAllServices()

    fun observeServicesForCrash(crashId: String): Flow<List<RoadsideServiceForCrashEntity>>

    suspend fun updateServices(services: List<RoadsideServiceForCrashEntity>)

    suspend fun replaceAvailableServicesWithCrashId(services: List<RoadsideServiceForCrashEntity>) {
        // The delete runs first, so passing an empty list leaves no services stored.
        deleteAllServices()
        insertServices(services)
    }
}
