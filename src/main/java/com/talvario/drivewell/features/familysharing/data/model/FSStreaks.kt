package com.talvario.drivewell.features.familysharing.data.model

import json.JsonKey

/**
 * Streak results for one user, read from JSON under the keys named in each JsonKey.
 */
data class FSStreaks(

    @JsonKey("_links")
    val links: Links,

    @JsonKey("streaks")
    val streak: Streak,

    @JsonKey("user_id")
    val userId: Int
) {

    /**
     * No-argument constructor fills every field with zero, empty or null values, so an instance
     * exists before any JSON is read; each of the five streak kinds gets its own zeroed best and
     * current entry.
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

        @JsonKey("self")
        val self: String,

        @JsonKey("user")
        val user: String
    )

    /**
     * Holds one best and current pair per event kind: accel, brake, distraction, speeding and
     * turn.
     */
    data class Streak(

        @JsonKey("accel")
        val accel: StreakValue,

        @JsonKey("brake")
        val brake: StreakValue,

        @JsonKey("distraction")
        val distraction: StreakValue,

        @JsonKey("speeding")
        val speeding: StreakValue,

        @JsonKey("turn")
        val turn: StreakValue,

    ) {

        data class StreakValue(

            @JsonKey("best")
            val best: Best,

            @JsonKey("current")
            val current: Current
        )


    }

    /**
     * The best run keeps both start and end timestamps, and either may be null.
     */
    data class Best(

        @JsonKey("distance")
        val distance: Double,

        @JsonKey("duration")
        val duration: Double,

        @JsonKey("end_ts")
        val endTs: String?,

        @JsonKey("start_ts")
        val startTs: String?,

        @JsonKey("trip_count")
        val tripCount: Int
    )

    /**
     * The current run has no end timestamp.
     */
    data class Current(
        @JsonKey("distance")
        val distance: Double,

        @JsonKey("duration")
        val duration: Double,

        @JsonKey("start_ts")
        val startTs: String?,

        @JsonKey("trip_count")
        val tripCount: Int
    )

}
