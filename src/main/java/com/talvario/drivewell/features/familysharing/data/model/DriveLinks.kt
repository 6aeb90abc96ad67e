package com.talvario.drivewell.features.familysharing.data.model

import json.JsonKey

/**
 * One page of drive links; "next" and "previous" hold the neighbouring page URLs, and "results"
 * defaults to an empty list.
 */
data class DriveLinks(
    @JsonKey("count")
    var count: Int = 0,
    @JsonKey("_links")
    var links: Links = Links(""),
    @JsonKey("next")
    val next: String = "",
    @JsonKey("previous")
    val previous: Any = "",
    @JsonKey("results")
    var results: List<DriveLink> = emptyList()
) {
    data class Links(
        @JsonKey("self")
        val self: String
    )

    data class DriveLink(
        @JsonKey("id")
        val id: String,
        @JsonKey("_links")
        val links: Links
    ) {
        /**
         * Shadows the outer Links inside DriveLink, so "links.detail" here refers to this class.
         */
        data class Links(
            @JsonKey("detail")
            val detail: String
        )
    }
}
