package com.talvario.mobilesdk.crash.internal

import com.talvario.mobilesdk.crash.api.roadside.error.RoadsideServiceNotAvailableError
import com.talvario.mobilesdk.crash.api.roadside.model.RoadsideServiceType
import com.talvario.mobilesdk.internalcoreapi.internal.SessionRepository
import com.talvario.mobilesdk.util.internal.DispatcherProvider
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext

internal class RoadsideRepositoryImpl(
    private val roadsideService: RoadsideApi,
    private val roadsideDao: RoadsideDao,
    private val roadsideForCrashDao: RoadsideForCrashDao,
    private val roadsideServiceRequestDao: RoadsideServiceRequestDao,
    private val idProvider: SessionRepository,
    private val dispatchers: DispatcherProvider,
) : RoadsideRequestManager {

    override suspend fun requestService(
        request: RoadsideServiceType,
        crashId: String?,
        location: Map<String, Any?>?,
    ) {
        // All work runs on the main dispatcher, including the suspending network and storage
        // calls.
        withContext(dispatchers.mainDispatcher()) {
            // Each network call first syncs the session from the current user session so the call
            // is made under the active user's identity.
            idProvider.updateSession(idProvider.sessionFlow.first())
            // Ensure the requested service is available
            val isAvailable = availableServices(crashId).first()
                .contains(request)
            // The check reads only the first cached emission, so availability comes from local
            // storage as last refreshed, not from the server; an empty cache rejects every
            // request.
            if (!isAvailable) throw RoadsideServiceNotAvailableError(request)
            // A null or empty crash id is treated the same: the plain request path is used and
            // availability is read from the general service list.
            // The API body is a string map, so each location value is sent as its text.
            val body = location.orEmpty().mapValues { "${it.value}" }
            if (!crashId.isNullOrEmpty()) {
                roadsideService.requestServiceWithCrashPrediction(request.name, crashId, body)
            } else {
                roadsideService.requestService(request.name, body)
            }
        }
    }

    /**
     * Both branches map to service types, so callers get one flow type whether or not a crash id
     * is given; distinctChanges drops repeated identical lists.
     */
    override fun availableServices(crashId: String?) =
        (if (!crashId.isNullOrEmpty()) {
            roadsideForCrashDao.observeServicesForCrash(crashId)
                .distinctUntilChanged()
                .map { it.map { entity -> entity.toServiceType() } }
        } else {
            roadsideDao.observeServices()
                .distinctUntilChanged()
                .map { it.map { entity -> entity.toServiceType() } }
        }).flowOn(dispatchers.mainDispatcher())

    override fun getRequests() =
        roadsideServiceRequestDao.observeAll()
            .distinctUntilChanged()
            .map { it.filterNotNull().map { entity -> entity.toRequest() } }
            .flowOn(dispatchers.mainDispatcher())

    override suspend fun refreshAvailableServices() {
        withContext(dispatchers.mainDispatcher()) {
            idProvider.updateSession(idProvider.sessionFlow.first())
            val response = roadsideService.getServices()
            // The stored list is replaced, so services absent from the response are removed; the
            // rows' ids are generated, so an upsert would only add rows.
            roadsideDao.replaceAllAvailableService(
                response.services.toEntityList(),
            )
        }
    }

    override suspend fun refreshRequests() {
        withContext(dispatchers.mainDispatcher()) {
            idProvider.updateSession(idProvider.sessionFlow.first())
            val response = roadsideService.getServiceRequests()

            roadsideServiceRequestDao.upsertAll(
                response.requests.map { it.toRequestEntity() },
            )
        }
    }
}
