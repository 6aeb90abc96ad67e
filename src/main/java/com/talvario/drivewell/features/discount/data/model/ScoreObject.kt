/*
 * Holds one user's driving-score record as read from JSON, with Gson's SerializedName tying each
 * property to its wire key.
 */
package com.talvario.drivewell.features.discount.data.model

import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor; Gson can use
 * it, which leaves a key missing from the JSON at its default, such as 0.0 for a score or the
 * current time for a Date. Every field after date is nullable, so callers must handle null as well
 * as the zero defaults. The per-period and cumulative_ values cover the same categories: overall,
 * accel, brake, turn, speeding and distraction.
 */
data class ScoreObject(
    @SerializedName("user_id") val userId: Int = 0,
    @SerializedName("date") val date: Date = Date(),
    @SerializedName("trips") val trips: Int? = 0,
    @SerializedName("km") val km: Double? = 0.0,
    @SerializedName("score_14d") val score14d: Double? = 0.0,
    @SerializedName("score_14d_trend") val score14dTrend: Int? = 0,
    @SerializedName("overall") val overall: Double? = 0.0,
    @SerializedName("accel") val accel: Double? = 0.0,
    @SerializedName("brake") val brake: Double? = 0.0,
    @SerializedName("turn") val turn: Double? = 0.0,
    @SerializedName("speeding") val speeding: Double? = 0.0,
    @SerializedName("distraction") val distraction: Double? = 0.0,
    @SerializedName("cumulative_overall") val cumulativeOverall: Double? = 0.0,
    @SerializedName("cumulative_accel") val cumulativeAccel: Double? = 0.0,
    @SerializedName("cumulative_brake") val cumulativeBrake: Double? = 0.0,
    @SerializedName("cumulative_turn") val cumulativeTurn: Double? = 0.0,
    @SerializedName("cumulative_speeding") val cumulativeSpeeding: Double? = 0.0,
    @SerializedName("cumulative_distraction") val cumulativeDistraction: Double? = 0.0,
    @SerializedName("premium_score") val premiumScore: Double? = 0.0,
    @SerializedName("premium_score_model_name") val premiumScoreModelName: String? = "",
    @SerializedName("premium_score_model_version") val premiumScoreModelVersion: String? = "",
    @SerializedName("premium_score_start_date") val premiumScoreStartDate: Date? = Date(),
    @SerializedName("premium_score_end_date") val premiumScoreEndDate: Date? = Date(),
    @SerializedName("premium_score_lambda") val premiumScoreLambda: Double? = 0.0,
    @SerializedName("premium_score_discount") val premiumScoreDiscount: Double? = 0.0,
)
