package com.talvario.drivewell.features.familysharing.data.model

import serialization.JsonKey

data class ProfileFields(
    @JsonKey("count")
    val count: Int,
    @JsonKey("_links")
    val links: Links,
    @JsonKey("next")
    val next: Any,
    @JsonKey("previous")
    val previous: Any,
    @JsonKey("results")
    val results: List<ProfileField>
) {
    /**
     * Empty defaults: a zero count, an empty self link, empty strings for next and previous, and
     * no results.
     */
    constructor() : this(
        0,
        Links(""),
        "",
        "",
        listOf(),
    )

    data class Links(
        @JsonKey("self")
        val self: String
    )

    data class ProfileField(
        @JsonKey("access_type")
        val accessType: String,
        @JsonKey("field_name")
        val fieldName: String,
        @JsonKey("field_value")
        val fieldValue: String,
        @JsonKey("id")
        val id: Int,
        @JsonKey("_links")
        val links: Links,
        @JsonKey("user_id")
        val userId: Int
    ) {
        // Separate from the outer Links: each field also carries a user link alongside its own
        // self link.
        data class Links(
            @JsonKey("self")
            val self: String,
            @JsonKey("user")
            val user: String
        )
    }
}
