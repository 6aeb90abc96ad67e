/*
 * Decorates a RoadsideServiceManager by forwarding every call to the delegate. Flows are wrapped
 * with logged, suspend calls with slogged, and the services object goes through the servicesLogger
 * function. All three use the same apiLogger.
 */
package com.talvario.mobilesdk.crash.internal

import com.talvario.mobilesdk.crash.api.roadside.RoadsideServiceManager
import com.talvario.mobilesdk.crash.api.roadside.RoadsideServices
import com.talvario.mobilesdk.crash.api.roadside.model.RoadsideServiceRequest
import com.talvario.mobilesdk.crash.api.roadside.model.RoadsideServiceType
import com.talvario.mobilesdk.internalcoreapi.internal.EventLogger
import com.talvario.mobilesdk.internalcoreapi.internal.logged
import com.talvario.mobilesdk.internalcoreapi.internal.slogged
import com.talvario.mobilesdk.util.internal.nullableToString
import kotlinx.coroutines.flow.Flow

internal class RoadsideServiceManagerLogger(
    private val delegate: RoadsideServiceManager,
    private val servicesLogger: (RoadsideServices) -> RoadsideServices,
    private val apiLogger: EventLogger
) : RoadsideServiceManager {

    override fun availableServices(crashId: String?): Flow<List<RoadsideServiceType>> {
        // A null crashId is still passed to the delegate unchanged; only the logged attribute goes
        // through nullableToString.
        return delegate.availableServices(crashId).logged(
            apiLogger,
            "availableServices",
            mapOf("crashId" to nullableToString(crashId))
        )
    }

    override val requests: Flow<List<RoadsideServiceRequest>>
        get() {
            // A custom getter, so each read builds a new wrapped flow over whatever
            // delegate.requests returns at that moment.
            return delegate.requests.logged(apiLogger, "requests")
        }

    /**
     * servicesLogger runs again on every read, with a fresh read of delegate.services.
     */
    override val services: RoadsideServices
        get() {
            // the delegate's services are passed through servicesLogger
            return servicesLogger(delegate.services)
        }

    override suspend fun refreshAvailableServices() {
        // slogged wraps the delegate's suspend call, so this function returns only after the
        // delegate's refresh has finished.
        slogged(apiLogger, "refreshAvailableServices") {
            delegate.refreshAvailableServices()
        }
    }

    override suspend fun refreshRequests() {
        // Same wrapping as refreshAvailableServices, under the name "refreshRequests".
        slogged(apiLogger, "refreshRequests") {
            delegate.refreshRequests()
        }
    }
}
