/*
 * Keeps locally stored crashes in step with the crash-assist service. refresh pulls accidents from
 * the service and writes crashes and their roadside services into two DAOs, while getCrashes and
 * internalCrashByCrashId read back from the crash DAO through CrashEntityMapper.
 */
package com.talvario.mobilesdk.crash.internal

import com.talvario.mobilesdk.crash.api.crashmanagement.model.Crash
import com.talvario.mobilesdk.internalcoreapi.internal.SessionRepository
import com.talvario.mobilesdk.util.internal.DispatcherProvider
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext
import org.json.JSONException
import java.util.UUID

internal class CrashRepositoryImpl(
    private val crashAssistService: CrashAssistApi,
    private val crashDao: CrashDao,
    private val roadsideForCrashDao: RoadsideForCrashDao,
    private val idProvider: SessionRepository,
    private val dispatchers: DispatcherProvider,
) : CrashRepository {

    /**
     * Returns null when no row has this id; mapping the stored entity can throw JSONException.
     */
    @Throws(JSONException::class)
    override suspend fun internalCrashByCrashId(crashId: String): InternalCrash? =
        crashDao.findById(crashId)?.let { CrashEntityMapper.toInternalCrash(it) }

    // newest crashes first
    override fun getCrashes(): Flow<List<Crash>> =
        crashDao.observeAll()
            .distinctUntilChanged()
            .map { entities -> entities.map { CrashEntityMapper.toCrash(it) }.sortedWith(CrashTimeComparator) }
            .flowOn(dispatchers.mainDispatcher())

    /**
     * The whole body runs on the main dispatcher; a failure in any step throws out of refresh, and
     * rows written by earlier steps stay written.
     */
    override suspend fun refresh() = withContext(dispatchers.mainDispatcher()) {
        // re-apply the current session before fetching
        idProvider.updateSession(idProvider.sessionFlow.first())
        // Each call passes a fresh random UUID string to getAccidents.
        val crashes = crashAssistService.getAccidents(UUID.randomUUID().toString()).accidents
        // Crash rows are written before the service rows that point back to them.
        crashDao.insertAll(crashes.map {CrashEntityMapper.toCrashEntity(it)})

        // Accidents with null services add nothing; the rest become rows keyed by the accident's
        // crashNotificationId, all flattened into one insert that runs even when the list is
        // empty.
        crashes.mapNotNull { crashAccident ->
            crashAccident.services?.let { serviceAppointments ->
                serviceAppointments.toEntities(
                    crashId = crashAccident.crashNotificationId
                )
            }
        }.flatten().let { roadsideServices ->
            roadsideForCrashDao.insertServices(roadsideServices)
        }
    }

    private object CrashTimeComparator : Comparator<Crash> {
        /**
         * The arguments are reversed, so later times sort first: times 5 and 9 come out as 9, then
         * 5.
         */
        override fun compare(a: Crash, b: Crash): Int = compareValues(b.time, a.time)
    }
}
