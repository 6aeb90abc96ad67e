/*
 * Models one page of a paged JSON list of drives, read with Gson: a count, self link, next and
 * previous values, and the drives on this page.
 */
package com.talvario.drivewell.features.familysharing.data.model

import com.google.gson.annotations.SerializedName

/**
 * previous is typed Any, so it holds whatever the JSON value maps to, not only text.
 */
data class DriveLinks(
    @SerializedName("count")
    var count: Int = 0,
    @SerializedName("_links")
    var links: Links = Links(""),
    @SerializedName("next")
    val next: String = "",
    @SerializedName("previous")
    val previous: Any = "",
    @SerializedName("results")
    var results: List<DriveLink> = emptyList()
) {
    data class Links(
        @SerializedName("self")
        val self: String
    )

    /**
     * One drive on the page: its id and its detail link.
     */
    data class DriveLink(
        @SerializedName("id")
        val id: String,
        @SerializedName("_links")
        val links: Links
    ) {
        data class Links(
            @SerializedName("detail")
            val detail: String
        )
    }
}
