/*
 * Models the streak payload that Gson builds: a list of Streak entries, each pairing a best record
 * and a current record with a category Handle. SerializedName maps the snake_case JSON keys onto
 * the Kotlin properties.
 */
package com.talvario.drivewell.features.streaks.data.model

import com.google.gson.annotations.SerializedName

data class Streaks (
    val streaks: List<Streak> = listOf()
) {
    /**
     * Best has an end timestamp as well as a start, while Current has only a start.
     */
    data class Best (
        var distance: Double = 0.0,
        var duration: Double = 0.0,
        @SerializedName("end_ts")var endTs: String? = null,
        @SerializedName("start_ts")var startTs: String? = null,
        @SerializedName("trip_count")var tripCount: Int = 0
    )

    data class Current (
        var distance: Double = 0.0,
        var duration: Double = 0.0,
        @SerializedName("start_ts")var startTs: String? = null,
        @SerializedName("trip_count")var tripCount: Int = 0
    )


    /**
     * Each constant's JSON value differs from its name, and an unrecognised value leaves handle
     * null.
     */
    enum class Handle {
        @SerializedName("overall") OVERALL,
        @SerializedName("accel") ACCELERATION,
        @SerializedName("brake") BRAKING,
        @SerializedName("speeding") SPEEDING,
        @SerializedName("turn") CORNERING,
        @SerializedName("distraction") DISTRACTION
    }

    data class Streak (
        var best: Best = Best(0.0, 0.0, null, null, 0),
        var current: Current = Current(0.0, 0.0, null, 0),
        var handle: Handle? = null
    )

}
