package com.talvario.mobilesdk.crash.api.roadside

import kotlinx.coroutines.flow.Flow

/**
 * Flows are typed Any?, so collectors must cast each emitted value themselves.
 */
interface RoadsideServiceManager {
    val services: RoadsideServices
    val requests: Flow<Any?>
    fun availableServices(fields: String? = null): Flow<Any?>
    suspend fun refreshRequests()
    suspend fun refreshAvailableServices()
}
