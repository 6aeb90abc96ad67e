package com.talvario.drivewell.features.discount.data.model

import serialization.JsonKey
import java.util.Date

data class ScoreObject(
    @JsonKey("user_id") val userId: Int = 0,
    @JsonKey("date") val date: Date = Date(),
    @JsonKey("trips") val trips: Int? = 0,
    @JsonKey("km") val km: Double? = 0.0,
    @JsonKey("score_14d") val score14d: Double? = 0.0,
    @JsonKey("score_14d_trend") val score14dTrend: Int? = 0,
    @JsonKey("overall") val overall: Double? = 0.0,
    @JsonKey("accel") val accel: Double? = 0.0,
    @JsonKey("brake") val brake: Double? = 0.0,
    @JsonKey("turn") val turn: Double? = 0.0,
    @JsonKey("speeding") val speeding: Double? = 0.0,
    @JsonKey("distraction") val distraction: Double? = 0.0,
    @JsonKey("cumulative_overall") val cumulativeOverall: Double? = 0.0,
    @JsonKey("cumulative_accel") val cumulativeAccel: Double? = 0.0,
    @JsonKey("cumulative_brake") val cumulativeBrake: Double? = 0.0,
    @JsonKey("cumulative_turn") val cumulativeTurn: Double? = 0.0,
    @JsonKey("cumulative_speeding") val cumulativeSpeeding: Double? = 0.0,
    @JsonKey("cumulative_distraction") val cumulativeDistraction: Double? = 0.0,
    @JsonKey("premium_score") val premiumScore: Double? = 0.0,
    @JsonKey("premium_score_model_name") val premiumScoreModelName: String? = "",
    @JsonKey("premium_score_model_version") val premiumScoreModelVersion: String? = "",
    @JsonKey("premium_score_start_date") val premiumScoreStartDate: Date? = Date(),
    @JsonKey("premium_score_end_date") val premiumScoreEndDate: Date? = Date(),
    @JsonKey("premium_score_lambda") val premiumScoreLambda: Double? = 0.0,
    @JsonKey("premium_score_discount") val premiumScoreDiscount: Double? = 0.0,
)
