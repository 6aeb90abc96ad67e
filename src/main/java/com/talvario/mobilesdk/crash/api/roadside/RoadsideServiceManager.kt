/*
 * Contract exposing services, a Flow of requests, a Flow of available service types, and a
 * suspending refresh call for each list.
 */
package com.talvario.mobilesdk.crash.api.roadside

import com.talvario.mobilesdk.crash.api.roadside.model.RoadsideServiceRequest
import com.talvario.mobilesdk.crash.api.roadside.model.RoadsideServiceType
import kotlinx.coroutines.flow.Flow

interface RoadsideServiceManager {
    val services: RoadsideServices
    val requests: Flow<List<RoadsideServiceRequest>>
    /**
     * fields is optional and defaults to null.
     */
    fun availableServices(fields: String? = null): Flow<List<RoadsideServiceType>>
    suspend fun refreshRequests()
    suspend fun refreshAvailableServices()
}
