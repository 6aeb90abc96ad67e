/*
 * Describes a paginated list of the user's group memberships as parsed by Gson. Each entry carries
 * its sharing permissions, ids, status and its own set of links.
 */
package com.talvario.drivewell.features.familysharing.data.model

import com.google.gson.annotations.SerializedName

data class UserGroups constructor(
    @SerializedName("count") var count:Int,
    @SerializedName("_links") var links: Links,
    @SerializedName("next") val next:String,
    @SerializedName("previous") val previous:String,
    @SerializedName("results") var results: List<UserGroup>
){
    /**
     * The defaults give an empty page with no results.
     */
    constructor() : this(
        0,
        Links(""),
        "",
        "",
        listOf())

    data class Links constructor(
        @SerializedName("self") var self:String
    )

    data class UserGroup constructor(
        @SerializedName("allow_sharing_location_data") val allowSharingLocationData:Boolean,
        @SerializedName("allow_sharing_trip_data") val allowSharingTripData:Boolean,
        @SerializedName("created_date") val createdDate:String,
        @SerializedName("group_id") val groupId:Int,
        @SerializedName("id") val id:Int,
        @SerializedName("invitation_code") val invitationCode:Any,
        @SerializedName("last_modified_date") val lastModifiedDate:String,
        @SerializedName("_links") val links: Links,
        @SerializedName("membership_status") val membershipStatus: MembershipStatus,
        @SerializedName("user_id") val userId:Long
    ){
        data class Links constructor(
            @SerializedName("detail") val detail:String,
            @SerializedName("group") val group:String,
            @SerializedName("self") val self:String,
            @SerializedName("user") val user:String
        )
    }
}
