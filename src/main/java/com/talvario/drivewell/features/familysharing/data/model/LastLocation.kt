/*
 * Holds a user's latest reported position as read by Gson: numeric location readings, two
 * timestamps kept as strings, and self and user links.
 */
package com.talvario.drivewell.features.familysharing.data.model

import com.google.gson.annotations.SerializedName

data class LastLocation(
    @SerializedName("acc")
    val acc: Double,

    @SerializedName("alt")
    val alt: Double,

    @SerializedName("b")
    val b: Double,

    @SerializedName("last_update_ts")
    val lastUpdateTs: String,

    @SerializedName("lat")
    val lat: Double,

    @SerializedName("_links")
    val links: Links,

    @SerializedName("lon")
    val lon: Double,

    @SerializedName("sp")
    val sp: Double,

    @SerializedName("ts")
    val ts: String,

    @SerializedName("user_id")
    val userId: Int
) {
    /**
     * Every number is zero and every string, including both links, is empty. Gson starts from
     * these values when a key is missing.
     */
    constructor() : this(0.0, 0.0, 0.0, "", 0.0, Links("", ""), 0.0, 0.0, "", 0)

    data class Links(
        @SerializedName("self")
        val self: String,
        @SerializedName("user")
        val user: String
    )
}
