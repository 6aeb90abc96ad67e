/*
 * Models one user's driving score record as Gson reads it from JSON, with each property bound to
 * its JSON key through SerializedName. It holds the period's category scores, the cumulative ones,
 * and premium score details. The two lazy maps regroup the category values by ScoreHistory.Handle
 * so callers can look a category up by handle instead of by property.
 */
package com.talvario.drivewell.features.familysharing.data.model

import com.google.gson.annotations.SerializedName
import java.util.Date

data class Score(

    @SerializedName("user_id")
    @JvmField
    val userId: Int,

    @SerializedName("date")
    @JvmField
    val scoreDate: Date?,

    @SerializedName("trips")
    @JvmField
    val trips: Int?,

    @SerializedName("km")
    @JvmField
    val km: Double?,

    @SerializedName("score_14d")
    @JvmField
    val score14d: Double?,

    @SerializedName("score_14d_trend")
    @JvmField
    val score14dTrend: Double?,

    @SerializedName("overall")
    @JvmField
    val overall: Double?,

    @SerializedName("accel")
    @JvmField
    val accel: Double?,

    @SerializedName("brake")
    @JvmField
    val brake: Double?,

    @SerializedName("turn")
    @JvmField
    val turn: Double?,

    @SerializedName("speeding")
    @JvmField
    val speeding: Double?,

    @SerializedName("distraction")
    @JvmField
    val distraction: Double?,

    @SerializedName("cumulative_overall")
    @JvmField
    val cumulativeOverall: Double?,

    @SerializedName("cumulative_trips")
    @JvmField
    val cumulativeTrips: Int?,

    @SerializedName("cumulative_km")
    @JvmField
    val cumulativeKm: Double?,

    @SerializedName("cumulative_accel")
    @JvmField
    val cumulativeAccel: Double?,

    @SerializedName("cumulative_brake")
    @JvmField
    val cumulativeBrake: Double?,

    @SerializedName("cumulative_turn")
    @JvmField
    val cumulativeTurn: Double?,

    @SerializedName("cumulative_speeding")
    @JvmField
    val cumulativeSpeeding: Double?,

    @SerializedName("cumulative_distraction")
    @JvmField
    val cumulativeDistraction: Double?,

    @SerializedName("premium_score")
    @JvmField
    val premiumScore: Double?,

    @SerializedName("premium_score_model_name")
    @JvmField
    val premiumScoreModelName: String,

    @SerializedName("premium_score_model_version")
    @JvmField
    val premiumScoreModelVersion: String,

    @SerializedName("premium_score_start_date")
    @JvmField
    val premiumScoreStartDate: String,

    @SerializedName("premium_score_end_date")
    @JvmField
    val premiumScoreEndDate: String,

    @SerializedName("premium_score_lambda")
    @JvmField
    val premiumScoreLambda: Double?,

    @SerializedName("premium_score_errors")
    @JvmField
    val premiumScoreErrors: String,

    @SerializedName("premium_score_discount")
    @JvmField
    val premiumScoreDiscount: Double?,

    @SerializedName("_links")
    @JvmField
    val links: Links,
) {
    // Gives Gson a no-argument constructor to call. Running a real constructor also creates the
    // lazy delegates below, and Gson then sets only the keys the JSON contains. On an instance
    // left at these defaults, dataMap holds five entries at 0.0 with no OVERALL, because overall
    // is null here, while cumulativeDataMap holds six.
    constructor(): this(
        userId = 0,
        scoreDate = null,
        trips = 0,
        km = 0.0,
        score14d = 0.0,
        score14dTrend = 0.0,
        overall = null,
        accel = 0.0,
        brake = 0.0,
        turn = 0.0,
        speeding = 0.0,
        distraction = 0.0,
        cumulativeOverall = 0.0,
        cumulativeTrips = 0,
        cumulativeKm = 0.0,
        cumulativeAccel = 0.0,
        cumulativeBrake = 0.0,
        cumulativeTurn = 0.0,
        cumulativeSpeeding = 0.0,
        cumulativeDistraction = 0.0,
        premiumScore = 0.0,
        premiumScoreModelName = "",
        premiumScoreModelVersion = "",
        premiumScoreStartDate = "",
        premiumScoreEndDate = "",
        premiumScoreLambda = 0.0,
        premiumScoreErrors = "",
        premiumScoreDiscount = 0.0,
        links = Links("","")
    )

    // Category scores keyed by handle; categories without a value are left out.
    @delegate:Transient
    val dataMap: HashMap<ScoreHistory.Handle, Double> by lazy {
        // Built on first access and cached, so it reflects the property values at that moment. The
        // HashMap is returned as is, so a caller that changes it changes what every later reader
        // sees.
        val map = hashMapOf<ScoreHistory.Handle, Double>()

        // Each non-null value adds one entry. For example, accel = 80.0, brake = null and overall
        // = 75.0, with the rest null, gives {ACCELERATION=80.0, OVERALL=75.0}.
        accel?.let { map[ScoreHistory.Handle.ACCELERATION] = it }
        brake?.let { map[ScoreHistory.Handle.BRAKING] = it }
        turn?.let { map[ScoreHistory.Handle.CORNERING] = it }
        distraction?.let { map[ScoreHistory.Handle.DISTRACTION] = it }
        speeding?.let { map[ScoreHistory.Handle.SPEEDING] = it }
        overall?.let { map[ScoreHistory.Handle.OVERALL] = it }

        // Can be empty when every category is null, so callers should handle a missing key rather
        // than expect all six handles.
        map
    }

    // Cumulative category scores keyed by handle; categories without a value are left out.
    @delegate:Transient
    val cumulativeDataMap: HashMap<ScoreHistory.Handle, Double> by lazy {
        // Uses the same handles as dataMap, so one handle can look up a category's period value
        // and its cumulative value.
        val map = hashMapOf<ScoreHistory.Handle, Double>()

        cumulativeAccel?.let { map[ScoreHistory.Handle.ACCELERATION] = it }
        cumulativeBrake?.let { map[ScoreHistory.Handle.BRAKING] = it }
        cumulativeSpeeding?.let { map[ScoreHistory.Handle.SPEEDING] = it }
        cumulativeTurn?.let { map[ScoreHistory.Handle.CORNERING] = it }
        cumulativeDistraction?.let { map[ScoreHistory.Handle.DISTRACTION] = it }
        cumulativeOverall?.let { map[ScoreHistory.Handle.OVERALL] = it }

        // As with dataMap, the map is cached after the first read and returned without a copy.
        map
    }

    // Holds the two strings under the JSON "_links" object.
    data class Links (
        @SerializedName("self")
        val self: String,
        @SerializedName("user")
        val user: String,
    )
}
