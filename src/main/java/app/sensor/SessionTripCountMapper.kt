/*
 * Maps each trip session to a StartStopSessionState with the drive id, a collection flag and the
 * stored session trip count; only a DrivingSession increments that count.
 */
package app.sensor

import kotlinx.coroutines.flow.FlowCollector
import app.storage.PreferencesLock as TripCountLock
import app.storage.putSessionTripCount

class SessionTripCountMapper(
    private val collector: FlowCollector<StartStopSessionState>,
    private val preferencesHolder: DrivingStateFlowProvider,
) : FlowCollector<TripSession> {
    override suspend fun emit(value: TripSession) {
        val isDriving = value is DrivingSession
        val preferences = preferencesHolder.preferences
        // For driving, the stored count is read, the incremented value is written, then it is
        // reread, so the emitted number is what preferences hold afterwards: stored 4 gives 5.
        val tripCount = if (isDriving) {
            synchronized(TripCountLock) {
                preferences.getInt("session_trip_count", 0)
            }.also { current -> preferences.putSessionTripCount(current + 1) }

            synchronized(TripCountLock) {
                preferences.getInt("session_trip_count", 0)
            }
        } else {
            synchronized(TripCountLock) {
                preferences.getInt("session_trip_count", 0)
            }
        }
        val driveId = (value as? DrivingSession)?.driveId
        collector.emit(
            StartStopSessionState(
                driveId = driveId,
                collectionRequired = isDriving,
                tripCount = tripCount,
            ),
        )
    }
}
