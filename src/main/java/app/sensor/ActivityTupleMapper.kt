/*
 * Turns each activity result into one UserActivityTuple and sends it downstream. Each raw entry
 * becomes a DetectedUserActivity built with the converter from the SampleRateCollector. Every
 * confidence field in the tuple is derived from that one converted list, and each defaults to 0
 * when no entry matches.
 */
package app.sensor

import com.dratetec.mobilesdk.sensorengine.internal.collectors.model.tuple.DetectedActivityType
import com.dratetec.mobilesdk.sensorengine.internal.collectors.model.tuple.DetectedUserActivity
import com.dratetec.mobilesdk.sensorengine.internal.collectors.model.tuple.UserActivityTuple
import kotlinx.coroutines.flow.FlowCollector

/**
 * Converts ActivityResult to UserActivityTuple.
 */
class ActivityTupleMapper(
    private val downstream: FlowCollector<UserActivityTuple?>,
    private val mapper: SampleRateCollector,
) : FlowCollector<ActivityResult> {
    override suspend fun emit(value: ActivityResult) {
        val converter = mapper.userActivityConverter
        val list: List<DetectedUserActivity> = (value.activities as List<SizeProvider>).map {
            DetectedUserActivity(
                converter.convert(it.end),
                it.start,
            )
        }
        val inVehicleConf: Int = list
            .filter { it.type == DetectedActivityType.IN_VEHICLE }
            .maxByOrNull { it.confidence }
            ?.confidence ?: 0
        // UNMATCHED entries cannot win here, so an empty or all-UNMATCHED list yields UNMATCHED
        // with confidence 0; for example, STILL 30, WALKING 60 and UNMATCHED 90 give WALKING with
        // 60.
        val highestConfidenceActivity = list
            .filter { it.type != DetectedActivityType.UNMATCHED }
            .maxByOrNull { it.confidence }
        val maxConf: Int = highestConfidenceActivity?.confidence ?: 0
        val activity: DetectedActivityType = highestConfidenceActivity?.type ?: DetectedActivityType.UNMATCHED
        // Takes the first STILL entry in list order, not the highest one.
        val stillConf = list
            .filter { it.type == DetectedActivityType.STILL }
            .map { it.confidence }
            .firstOrNull() ?: 0
        // Every non-STILL type counts here, UNMATCHED included, so the example above gives 90.
        val maxStillConf = list
            .filter { it.type != DetectedActivityType.STILL }
            .maxByOrNull { it.confidence }
            ?.confidence ?: 0
        val activityTuple: UserActivityTuple? = UserActivityTuple(
            converter.source,
            maxConf,
            activity,
            maxStillConf,
            stillConf,
            inVehicleConf,
            ArrayList(list),
        )
        downstream.emit(activityTuple)
    }
}
