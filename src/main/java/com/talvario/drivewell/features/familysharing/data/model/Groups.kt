package com.talvario.drivewell.features.familysharing.data.model

import A3.b_2
import java.util.Date

/**
 * Paged list of groups as read from JSON. Each property is bound to the key named in its b_2
 * annotation, so renaming a property is safe but changing an annotation string changes which key
 * is read.
 */
data class Groups(
    @b_2("count")
    var count: Int,

    @b_2("_links")
    var links: Links,

    @b_2("next")
    val next: String?,

    @b_2("previous")
    val previous: String?,

    @b_2("results")
    var results: List<Group>
) {
    /**
     * Empty default: zero count, blank self link, no next or previous page and no results, for
     * when no values are supplied.
     */
    constructor() : this(0, Links(""), null, null, emptyList())

    data class Links(
        @b_2("self")
        val self: String
    )

    /**
     * Dates are kept as strings, except the invitation code expiry, which must parse as a Date.
     */
    data class Group(
        @b_2("create_user_id")
        val createUserId: Long,

        @b_2("created_date")
        val createdDate: String,

        @b_2("group_name")
        val groupName: String,

        @b_2("group_type")
        val groupType: String,

        @b_2("id")
        val id: Int,

        @b_2("invitation_code")
        val invitationCode: String,

        @b_2("invitation_code_expiration_date")
        val invitationCodeExpirationDate: Date,

        @b_2("invitation_code_usage_count_left")
        val invitationCodeUsageCountLeft: Int,

        @b_2("last_modified_date")
        val lastModifiedDate: String,

        @b_2("_links")
        val links: Links,

        @b_2("unique_group_name")
        val uniqueGroupName: String
    ) {
        data class Links(
            @b_2("create_user")
            val createUser: String,
            @b_2("memberships")
            val memberships: String,

            @b_2("self")
            val self: String
        )
    }
}
