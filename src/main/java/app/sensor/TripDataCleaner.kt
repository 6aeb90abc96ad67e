/*
 * Follows tracking-state changes while a trip is active and deletes buffered sensor rows that fall
 * before a ten-minute window ahead of the last potential trip start. setActive(true) must run
 * first, because until then onStateChanged returns at once. Activation seeds the lower delete
 * bound, and deactivation clears the previous state and both stored values. A state change may
 * record a potential start, may move the lower bound, and may then call deleteStaleData, which
 * converts both bounds with getCountSince and clears that range in every store.
 */
package app.sensor

import com.dratetec.mobilesdk.sensorengine.internal.collectors.model.StateData
import java.util.concurrent.TimeUnit

internal class TripDataCleaner(
    cleanupDaos: javax.inject.Provider<Array<BatchStore<*>>>,
    private val timeProvider: SensorQueries,
    private val timeInfo: TimestampHolder,
) : TripStateListener {
    private val cleanupDaos: javax.inject.Provider<Array<BatchStore<*>>> = cleanupDaos
    /**
     * This is null until setActive runs, so state changes that arrive before the first activation
     * are ignored.
     */
    private var tripActive: Boolean? = null
    private var lastState: StateData? = null

    override suspend fun onStateChanged(state: StateData) {
        if (tripActive != true) return

        // The first change after activation has no previous state, so none of the three rules fire
        // and it only seeds lastState.
        val prevState = lastState
        val newState = state

        // Update last_potential_start_buffered.
        if (
            (
                prevState != null &&
                    newState.trackingState == "UBI_WARMUP"
                ) ||
            (
                prevState?.trackingState == "UBI_MOVING" &&
                    prevState != null &&
                    newState.trackingState == "UBI_DRIVING"
                ) ||
            (
                prevState?.trackingState == "UBI_GEOFENCING" &&
                    prevState != null &&
                    newState.trackingState == "UBI_DRIVING"
                )
        ) {
            // The cast to Long? picks TimestampHolder's boxed setter, which stores the potential
            // start. For example, a change from MOVING to DRIVING at 1,000,000 stores 1,000,000.
            timeInfo.setTimestamp(state.timestamp as Long?)
        }

        // Update oldest_time_to_delete when cooldown ends without driving.
        if (
            prevState?.trackingState == "UBI_COOLDOWN" &&
            (prevState == null || newState.trackingState != "UBI_DRIVING")
        ) {
            // This fires when COOLDOWN is followed by any state other than DRIVING, and it moves
            // the lower bound to the new state's timestamp.
            timeInfo.setBaseValue(state.timestamp)
        }

        // Delete stale data on these transitions
        if (
            (
                prevState != null &&
                    newState.trackingState == "UBI_DRIVING" &&
                    prevState.trackingState != "UBI_COOLDOWN"
                ) ||
            (
                prevState != null &&
                    newState.trackingState == "UBI_REQUESTING" &&
                    prevState.trackingState != "UBI_COOLDOWN"
                ) ||
            (
                prevState != null &&
                    newState.trackingState == "UBI_GEOFENCING" &&
                    prevState.trackingState == "UBI_MOVING"
                )
        ) {
            // Deletion runs after the two updates above. A change from MOVING to DRIVING therefore
            // deletes against the start it has just stored.
            deleteStaleData()
        }

        lastState = newState
    }

    override fun setActive(active: Boolean) {
        // Repeating the current value does nothing, so the bounds reset only on a real change. The
        // first call always passes because tripActive starts as null.
        if (tripActive == active) return

        if (active) {
            // Activation seeds the lower delete bound with timeProvider.latestId.
            timeInfo.setBaseValue(timeProvider.latestId)
        } else {
            lastState = null
            timeInfo.setBaseValue(0L)
            timeInfo.setTimestamp(null)
        }
        tripActive = active
    }

    suspend fun deleteStaleData() {
        val lastPotentialStart = timeInfo.getTimestamp()
        val oldestTimeToDelete = timeInfo.getBaseValue()
        // Until a potential start has been recorded, there is no upper bound and nothing is
        // deleted.
        if (lastPotentialStart == null) return
        // With a start of 1,000,000 ms the upper bound is 400,000. If the lower bound is 500,000,
        // the next check returns and nothing is deleted.
        val oldUnBufferedStartTime = lastPotentialStart - RETENTION_MILLIS
        if (oldUnBufferedStartTime <= oldestTimeToDelete) return

        SdkLogger.instance.logWarn(
            TripDataCleaner::class.java.simpleName,
            "Deleting IMU data since last trip older than potential start buffer",
            hashMapOf(
                "oldest_time_to_delete" to oldestTimeToDelete.toString(),
                "last_potential_start_buffered" to oldUnBufferedStartTime.toString()
            ),
            null
        )

        // Both time bounds are converted through getCountSince, and each store then deletes the
        // resulting range.
        val startTimeOfDeleteQuery = timeProvider.getCountSince(oldestTimeToDelete)
        val endTimeOfDeleteQuery = timeProvider.getCountSince(oldUnBufferedStartTime)
        for (dao in cleanupDaos.get()) {
            dao.deleteInRange(startTimeOfDeleteQuery, endTimeOfDeleteQuery)
        }
    }

    companion object {
        /**
         * Ten minutes, which is 600,000 ms.
         */
        val RETENTION_MILLIS = TimeUnit.MINUTES.toMillis(10)
    }
}

/**
 * The lower delete bound ("last_end"): TimestampHolder's primitive-long setter, which Kotlin picks for a
 * non-null Long (the boxed one stores the potential start).
 */
private fun TimestampHolder.setBaseValue(value: Long) = setTimestamp(value)
