/*
 * Holds one score record for a user and date: per-category scores, trip counts, distance and
 * running cumulative values, all filled by Gson. Two lazy maps regroup the six main categories
 * (acceleration, braking, cornering, distraction, speeding, overall) by ScoreHistory.Handle, one
 * from the per-record fields and one from the cumulative fields, skipping nulls. Companion type
 * tokens give the Gson types for a single Score and a ResultSegment of scores.
 */
package com.talvario.drivewell.types.groups

import com.google.gson.annotations.SerializedName

import com.talvario.drivewell.types.ResultSegment
import com.talvario.drivewell.types.ScoreHistory
import com.talvario.drivewell.types.v2.AppServerResponseV2
import com.talvario.sdk.util.GsonHelper
import com.google.gson.reflect.TypeToken

import java.lang.reflect.Type
import java.util.Date

/**
 * Class represents Score.
 */
class Score() : SerializableToJSON, AppServerResponseV2() {
    var userId: Int? = null

    @JvmField
    var date: Date? = null
    var speeding: Double? = null
    var accel: Double? = null
    var brake: Double? = null
    var turn: Double? = null
    var distraction: Double? = null

    @JvmField
    var overall: Double? = null
    var night: Double? = null
    var roads: Double? = null
    var smoothness: Double? = null
    var timeofday: Double? = null
    var distance: Double? = null
    var coverage: Double? = null

    @JvmField
    var km: Double? = null

    @JvmField
    var trips: Int? = null
    var totalDistanceMiles: Double? = null

    @JvmField
    @SerializedName(value = "cumulative_overall")
    var cumulativeOverall: Double? = null

    @JvmField
    @SerializedName(value = "cumulative_km")
    var cumulativeKm: Double? = null

    @JvmField
    @SerializedName(value = "cumulative_trips")
    var cumulativeTrips: Int? = null

    @JvmField
    @SerializedName(value = "cumulative_speeding")
    var cumulativeSpeeding: Double? = null

    @JvmField
    @SerializedName(value = "cumulative_accel")
    var cumulativeAccel: Double? = null

    @JvmField
    @SerializedName(value = "cumulative_brake")
    var cumulativeBrake: Double? = null

    @JvmField
    @SerializedName(value = "cumulative_turn")
    var cumulativeTurn: Double? = null

    @JvmField
    @SerializedName(value = "cumulative_distraction")
    var cumulativeDistraction: Double? = null

    /**
     * Built on first read from the current field values and then cached, so later changes to accel
     * and the rest do not show up; the transient delegate keeps the Lazy holder out of Gson
     * output.
     */
    @delegate:Transient
    val dataMap: HashMap<ScoreHistory.Handle, Double> by lazy {
        HashMap<ScoreHistory.Handle, Double>().apply {
            // An entry is added only when its field is non-null, so a record with just overall set
            // gives the one-entry map {OVERALL=x}.
            accel?.toDouble()?.let { put(ScoreHistory.Handle.ACCELERATION, it) }
            brake?.toDouble()?.let { put(ScoreHistory.Handle.BRAKING, it) }
            turn?.toDouble()?.let { put(ScoreHistory.Handle.CORNERING, it) }
            distraction?.toDouble()?.let { put(ScoreHistory.Handle.DISTRACTION, it) }
            speeding?.toDouble()?.let { put(ScoreHistory.Handle.SPEEDING, it) }
            overall?.toDouble()?.let { put(ScoreHistory.Handle.OVERALL, it) }
        }
    }

    @delegate:Transient
    val cumulativeDataMap: HashMap<ScoreHistory.Handle, Double> by lazy {
        HashMap<ScoreHistory.Handle, Double>().apply {
            cumulativeAccel?.toDouble()?.let { put(ScoreHistory.Handle.ACCELERATION, it) }
            cumulativeBrake?.toDouble()?.let { put(ScoreHistory.Handle.BRAKING, it) }
            cumulativeSpeeding?.toDouble()?.let { put(ScoreHistory.Handle.SPEEDING, it) }
            cumulativeTurn?.toDouble()?.let { put(ScoreHistory.Handle.CORNERING, it) }
            cumulativeDistraction?.toDouble()?.let { put(ScoreHistory.Handle.DISTRACTION, it) }
            cumulativeOverall?.toDouble()?.let { put(ScoreHistory.Handle.OVERALL, it) }
        }
    }

    /**
     * Lets a ResultSegment of scores be parsed without losing its generic argument.
     */
    override fun getResultSegmentType(): Type = RESULT_SEGMENT_TYPE

    override fun getSerializableType(): Type = SERIALIZABLE_TYPE

    /**
     * Passing Score::class.java makes Gson serialize by the declared Score type, including
     * inherited fields, while the transient map delegates are skipped.
     */
    override fun toJSONString(): String {
        return GsonHelper.getGson().toJson(this, Score::class.java)
    }

    companion object {
        @JvmField
        var SERIALIZABLE_TYPE: Type = object : TypeToken<Score?>() {}.type

        @JvmField
        var RESULT_SEGMENT_TYPE: Type = object : TypeToken<ResultSegment<Score?>?>() {}.type
    }
}
