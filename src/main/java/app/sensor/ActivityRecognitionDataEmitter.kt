/*
 * Turns one activity recognition result into a single ActivityRecognitionData record and hands it
 * to the downstream collector. The emitter converts the result timestamp to seconds, reads one
 * battery level, maps each entry of the result's activity list to a prediction with a type label,
 * and emits the whole prediction list in one call.
 */
package app.sensor

import com.google.android.gms.location.DetectedActivity
import com.dratetec.mobilesdk.sensorengine.internal.collectors.model.ActivityRecognitionData
import kotlinx.coroutines.flow.FlowCollector
import java.util.concurrent.TimeUnit

class ActivityRecognitionDataEmitter(
    private val collector: FlowCollector<ActivityRecognitionData>,
    private val activityRecognitionSource: ActivityRecognitionSource,
) : FlowCollector<ActivityResult> {
    override suspend fun emit(value: ActivityResult) {
        // toSeconds truncates, so a timestamp of 12999 ms becomes 12 seconds.
        val collectedAt = TimeUnit.MILLISECONDS.toSeconds(value.timestamp)
        // Read once, so every prediction in this record shares the same battery level.
        val batteryLevel = activityRecognitionSource.batteryInfo.batteryLevel
        value
            .let { it.activities as List<SizeProvider> }
            .map {
                // Any activity code not listed here, such as DetectedActivity.UNKNOWN, is labelled
                // UNKNOWN rather than dropped.
                val type = when (it.getEnd()) {
                    DetectedActivity.IN_VEHICLE -> "AUTOMOTIVE"
                    DetectedActivity.ON_BICYCLE -> "BIKING"
                    DetectedActivity.ON_FOOT -> "ON_FOOT"
                    DetectedActivity.STILL -> "STATIONARY"
                    DetectedActivity.TILTING -> "TILTING"
                    DetectedActivity.WALKING -> "WALKING"
                    DetectedActivity.RUNNING -> "RUNNING"
                    else -> {
                        "UNKNOWN"
                    }
                }
                ActivityRecognitionData.Predictions(
                    it.getStart(), // confidence
                    type, // type
                )
            }.run {
                collector.emit(
                    ActivityRecognitionData(
                        "6.1.0", // version
                        this, // predictions
                        collectedAt, // timestampSeconds
                        "UNKNOWN", // trackingState
                        batteryLevel, // batteryLevel
                        0L, // id
                    ),
                )
            }
    }
}
