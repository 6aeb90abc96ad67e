package com.talvario.drivewell.features.familysharing.data.model

import json.JsonKey

data class AppUsersObj(
    @JsonKey("id")
    val id: Long = 0L,
    @JsonKey("_links")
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
    @JsonKey("username")
    val username: String? = "",
    @JsonKey("policy_number")
    val policynumber: String = "",
    @JsonKey("is_opted_out")
    val isoptout: Boolean = false,
    @JsonKey("effective_date")
    val effectiveDate: String = ""

) {
    /**
     * Link URLs for the user's related resources, read from "_links"; all ten are non-null, so the
     * default passes an empty string for each.
     */
    data class Links(
        @JsonKey("current_score")
        val currentScore: String,
        @JsonKey("detail")
        val detail: String,
        @JsonKey("drives")
        val drives: String,
        @JsonKey("profile_fields")
        val profileFields: String,
        @JsonKey("score_history")
        val scoreHistory: String,
        @JsonKey("self")
        val self: String,
        @JsonKey("usergroups")
        val usergroups: String,
        @JsonKey("streaks")
        val streaks: String,
        @JsonKey("location")
        val location: String,
        @JsonKey("tripmetrics")
        val tripmetrics: String
    )
}
