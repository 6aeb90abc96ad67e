/*
 * Models one app user record read from JSON with Gson, with each property bound to its JSON key by
 * @SerializedName. Every AppUsersObj parameter has a default, so an empty AppUsersObj() is valid.
 * The nested Links groups ten link strings for the user's related resources and has no defaults.
 */
package com.talvario.drivewell.features.familysharing.data.model

import com.google.gson.annotations.SerializedName

/**
 * firstName and isOwner default to null rather than empty, so an absent value stays distinct;
 * username is nullable yet defaults to an empty string.
 */
data class AppUsersObj(
    @SerializedName("id")
    val id: Long = 0L,
    @SerializedName("_links")
    val links: Links = Links(
        "",
        "",
        "",
        "",
        "",
        "",
        "",
        "", "", ""
    ),
    @SerializedName("username")
    val username: String? = "",
    @SerializedName("policy_number")
    val policynumber: String = "",
    @SerializedName("is_opted_out")
    val isoptout: Boolean = false,
    @SerializedName("effective_date")
    val effectiveDate: String = "",
    @SerializedName("first_name")
    val firstName: String? = null,
    @SerializedName("is_owner")
    val isOwner: Boolean? = null

) {
    data class Links(
        @SerializedName("current_score")
        val currentScore: String,
        @SerializedName("detail")
        val detail: String,
        @SerializedName("drives")
        val drives: String,
        @SerializedName("profile_fields")
        val profileFields: String,
        @SerializedName("score_history")
        val scoreHistory: String,
        @SerializedName("self")
        val self: String,
        @SerializedName("usergroups")
        val usergroups: String,
        @SerializedName("streaks")
        val streaks: String,
        @SerializedName("location")
        val location: String,
        @SerializedName("tripmetrics")
        val tripmetrics: String
    )
}
