/*
 * Gson model of one user's driving streaks, mapped from JSON keys given by @SerializedName. It
 * holds a pair of links, one Streak with five event categories, and the user id. Each category
 * holds a StreakValue with a best run and a current run. Best records both start and end
 * timestamps, while Current records only a start. The no-argument constructor builds an all-zero
 * instance.
 */
package com.talvario.drivewell.features.familysharing.data.model

import com.google.gson.annotations.SerializedName

data class FSStreaks(

    @SerializedName("_links")
    val links: Links,

    @SerializedName("streaks")
    val streak: Streak,

    @SerializedName("user_id")
    val userId: Int
) {

    /**
     * Fills each field with zero, empty link strings and null timestamps. Each of the five
     * categories gets its own separately built zeroed StreakValue, so no object is shared between
     * them.
     */
    constructor() : this(
        Links("", ""),
        Streak(

            Streak.StreakValue(

                Best(0.0, 0.0, null, null, 0),
                Current(0.0, 0.0, null, 0)
            ),

            Streak.StreakValue(

                Best(0.0, 0.0, null, null, 0),
                Current(0.0, 0.0, null, 0)
            ),

            Streak.StreakValue(

                Best(0.0, 0.0, null, null, 0),
                Current(0.0, 0.0, null, 0)
            ),

            Streak.StreakValue(

                Best(0.0, 0.0, null, null, 0),
                Current(0.0, 0.0, null, 0)
            ),

            Streak.StreakValue(

                Best(0.0, 0.0, null, null, 0),
                Current(0.0, 0.0, null, 0)
            )
        ),
        0
    )

    data class Links(

        @SerializedName("self")
        val self: String,

        @SerializedName("user")
        val user: String
    )

    /**
     * All five categories use the same StreakValue shape and differ only by JSON key.
     */
    data class Streak(

        @SerializedName("accel")
        val accel: StreakValue,

        @SerializedName("brake")
        val brake: StreakValue,

        @SerializedName("distraction")
        val distraction: StreakValue,

        @SerializedName("speeding")
        val speeding: StreakValue,

        @SerializedName("turn")
        val turn: StreakValue,

    ) {

        data class StreakValue(

            @SerializedName("best")
            val best: Best,

            @SerializedName("current")
            val current: Current
        )


    }

    /**
     * Timestamps stay as raw nullable strings and are not parsed here.
     */
    data class Best(

        @SerializedName("distance")
        val distance: Double,

        @SerializedName("duration")
        val duration: Double,

        @SerializedName("end_ts")
        val endTs: String?,

        @SerializedName("start_ts")
        val startTs: String?,

        @SerializedName("trip_count")
        val tripCount: Int
    )

    /**
     * Unlike Best, it has no end_ts field, so only the start time of the ongoing run is kept.
     */
    data class Current(
        @SerializedName("distance")
        val distance: Double,

        @SerializedName("duration")
        val duration: Double,

        @SerializedName("start_ts")
        val startTs: String?,

        @SerializedName("trip_count")
        val tripCount: Int
    )

}
