package app.sensor

import com.dratetec.mobilesdk.sensorengine.internal.collectors.model.tuple.DetectedActivityType
import com.dratetec.mobilesdk.sensorengine.internal.collectors.model.tuple.UserActivityTransitionTuple
import com.dratetec.mobilesdk.sensorengine.internal.collectors.model.tuple.UserActivityTransitionType
import com.google.android.gms.location.ActivityTransition
import com.google.android.gms.location.DetectedActivity
import kotlinx.coroutines.flow.Flow
import java.util.concurrent.TimeUnit

/** A user-activity transition as the engine records it. */
typealias UserActivityEvent = UserActivityTransitionTuple

/**
 * The activity-transition updates of the given source (one [TupleListSource] per transition result);
 * [defaultConfig] asks for bicycle transitions as well.
 */
@Suppress("UNCHECKED_CAST")
fun SensorSettingsSource.observeUserActivityUpdates(defaultConfig: Boolean): Flow<TupleListSource> =
    observeEnabled(defaultConfig) as Flow<TupleListSource>

/**
 * Converts Play services activity codes to [DetectedActivityType] and transition results to
 * [UserActivityTransitionTuple]s. Unknown activity codes are reported to [unknownTypeListener].
 * @param filterEngineTimeProvider the filter engine clock that stamps the activity tuples.
 */
class UserActivityConverter(
    private val filterEngineTimeProvider: TimedState,
    private val unknownTypeListener: ProgressListener,
) : suspend (TupleListSource) -> UserActivityTransitionTuple {

    /** The filter engine's current time, the timestamp of a new activity tuple. */
    val source: Long
        get() = filterEngineTimeProvider.timestamp

    /** Maps a DetectedActivity type code; a code with no match is reported and becomes UNMATCHED. */
    fun convert(type: Int): DetectedActivityType = when (type) {
        DetectedActivity.IN_VEHICLE -> DetectedActivityType.IN_VEHICLE
        DetectedActivity.ON_BICYCLE -> DetectedActivityType.ON_BICYCLE
        DetectedActivity.ON_FOOT -> DetectedActivityType.ON_FOOT
        DetectedActivity.STILL -> DetectedActivityType.STILL
        DetectedActivity.UNKNOWN -> DetectedActivityType.UNKNOWN
        DetectedActivity.TILTING -> DetectedActivityType.TILTING
        DetectedActivity.WALKING -> DetectedActivityType.WALKING
        DetectedActivity.RUNNING -> DetectedActivityType.RUNNING
        else -> {
            unknownTypeListener.onProgress(type)
            DetectedActivityType.UNMATCHED
        }
    }

    /**
     * The latest transition of a result (count = activity type, size = transition type, timestamp in
     * elapsed-realtime nanoseconds) as a tuple with its elapsed real time in milliseconds.
     */
    override suspend fun invoke(result: TupleListSource): UserActivityTransitionTuple {
        val event = result.items.last()
        val transitionType = if (event.size == ActivityTransition.ACTIVITY_TRANSITION_ENTER) {
            UserActivityTransitionType.ENTER
        } else {
            UserActivityTransitionType.EXIT
        }
        return UserActivityTransitionTuple(
            transitionType,
            convert(event.count),
            TimeUnit.NANOSECONDS.toMillis(event.timestamp),
        )
    }
}
