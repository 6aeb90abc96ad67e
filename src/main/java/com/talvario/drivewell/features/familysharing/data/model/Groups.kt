/*
 * Models a paginated list of groups read from JSON through Gson's SerializedName keys. It holds a
 * total count, a self link, optional next and previous page references, and the Group records on
 * this page, each with its own invitation data and links.
 */
package com.talvario.drivewell.features.familysharing.data.model

import com.google.gson.annotations.SerializedName
import java.util.Date

data class Groups(
    @SerializedName("count")
    var count: Int,

    @SerializedName("_links")
    var links: Links,

    @SerializedName("next")
    val next: String?,

    @SerializedName("previous")
    val previous: String?,

    @SerializedName("results")
    var results: List<Group>
) {
    /**
     * Builds an empty page: zero count, a Links whose self is empty, no next or previous, and no
     * results. Gson uses a no-arg constructor when one exists, so keys missing from the JSON keep
     * these values.
     */
    constructor() : this(0, Links(""), null, null, emptyList())

    data class Links(
        @SerializedName("self")
        val self: String
    )

    data class Group(
        @SerializedName("create_user_id")
        val createUserId: Long,

        @SerializedName("created_date")
        val createdDate: String,

        @SerializedName("group_name")
        val groupName: String,

        @SerializedName("group_type")
        val groupType: String,

        @SerializedName("id")
        val id: Int,

        @SerializedName("invitation_code")
        val invitationCode: String,

        @SerializedName("invitation_code_expiration_date")
        val invitationCodeExpirationDate: Date,

        @SerializedName("invitation_code_usage_count_left")
        val invitationCodeUsageCountLeft: Int,

        @SerializedName("last_modified_date")
        val lastModifiedDate: String,

        @SerializedName("_links")
        val links: Links,

        @SerializedName("unique_group_name")
        val uniqueGroupName: String
    ) {
        data class Links(
            @SerializedName("create_user")
            val createUser: String,
            @SerializedName("memberships")
            val memberships: String,

            @SerializedName("self")
            val self: String
        )
    }
}
