package app.sensor

/**
 * The recording session as the start/stop tuples see it: the drive id while driving (null
 * otherwise), whether collection is required, and the shared trip count.
 */
data class StartStopSessionState(
    val driveId: String?,
    val collectionRequired: Boolean,
    val tripCount: Int,
)

/** A recording session: DrivingSession while driving, another SessionState otherwise. */
typealias TripSession = SessionState
