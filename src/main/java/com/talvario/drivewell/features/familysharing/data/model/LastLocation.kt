package com.talvario.drivewell.features.familysharing.data.model

import A3.b_2

/**
 * Latest known position of one user. Timestamps stay as strings.
 */
data class LastLocation(
    @b_2("acc")
    val acc: Double,

    @b_2("alt")
    val alt: Double,

    @b_2("b")
    val b: Double,

    @b_2("last_update_ts")
    val lastUpdateTs: String,

    @b_2("lat")
    val lat: Double,

    @b_2("_links")
    val links: Links,

    @b_2("lon")
    val lon: Double,

    @b_2("sp")
    val sp: Double,

    @b_2("ts")
    val ts: String,

    @b_2("user_id")
    val userId: Int
) {
    /**
     * Empty default: every number zero, every string and link blank.
     */
    constructor() : this(0.0, 0.0, 0.0, "", 0.0, Links("", ""), 0.0, 0.0, "", 0)

    data class Links(
        @b_2("self")
        val self: String,
        @b_2("user")
        val user: String
    )
}
