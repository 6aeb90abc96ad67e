/*
 * Maps a JSON response through Gson keys into a count, self link, next and previous entries, and a
 * results list. Each result carries one field's name and value, access type, id, owning user id
 * and its own links.
 */
package com.talvario.drivewell.features.familysharing.data.model

import com.google.gson.annotations.SerializedName

data class ProfileFields(
    @SerializedName("count")
    val count: Int,
    @SerializedName("_links")
    val links: Links,
    @SerializedName("next")
    val next: Any,
    @SerializedName("previous")
    val previous: Any,
    @SerializedName("results")
    val results: List<ProfileField>
) {
    /**
     * Empty default: zero count, blank self link, empty strings for next and previous, and no
     * results.
     */
    constructor() : this(
        0,
        Links(""),
        "",
        "",
        listOf(),
    )

    data class Links(
        @SerializedName("self")
        val self: String
    )

    data class ProfileField(
        @SerializedName("access_type")
        val accessType: String,
        @SerializedName("field_name")
        val fieldName: String,
        @SerializedName("field_value")
        val fieldValue: String,
        @SerializedName("id")
        val id: Int,
        @SerializedName("_links")
        val links: Links,
        @SerializedName("user_id")
        val userId: Int
    ) {
        // Unlike the outer Links, each field's links also include a user entry beside self.
        data class Links(
            @SerializedName("self")
            val self: String,
            @SerializedName("user")
            val user: String
        )
    }
}
