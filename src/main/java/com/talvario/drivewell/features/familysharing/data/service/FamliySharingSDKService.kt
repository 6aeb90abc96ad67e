/*
 * Declares the calls the family sharing feature makes to read users, groups, location, streaks,
 * profile fields, scores and drives. It also declares the calls that create groups and
 * memberships, update the sharing profile and delete groups. Every path parameter is a nullable
 * String, and each result type names the model that the call parses.
 */
package com.talvario.drivewell.features.familysharing.data.service

import com.talvario.drivewell.common.result.CommonResult
import com.talvario.drivewell.features.familysharing.data.model.AppUsersObj
import com.talvario.drivewell.features.familysharing.data.model.DriveLinks
import com.talvario.drivewell.features.familysharing.data.model.DriveObj
import com.talvario.drivewell.features.familysharing.data.model.FSStreaks
import com.talvario.drivewell.features.familysharing.data.model.Groups
import com.talvario.drivewell.features.familysharing.data.model.LastLocation
import com.talvario.drivewell.features.familysharing.data.model.ProfileFields
import com.talvario.drivewell.features.familysharing.data.model.Score
import com.talvario.drivewell.features.familysharing.data.model.ScoreHistoryResponse
import com.talvario.drivewell.features.familysharing.data.model.UserGroups
import com.talvario.sdk.types.AppServerResponse
import kotlinx.coroutines.flow.Flow

/**
 * Family sharing server calls. Each takes the request path (and body where it sends one) and its
 * flow reports one Success with the parsed body or one Error with the server response.
 */
interface FamliySharingSDKService {
    fun getAppUsers(links: String?): Flow<CommonResult<AppUsersObj, AppServerResponse>>

    fun getUserGroups(links: String?): Flow<CommonResult<UserGroups, AppServerResponse>>

    fun getAppGroups(links: String?): Flow<CommonResult<Groups, AppServerResponse>>

    fun getLocation(links: String?): Flow<CommonResult<LastLocation, AppServerResponse>>

    fun getStreaks(links: String?): Flow<CommonResult<FSStreaks, AppServerResponse>>

    fun getProfileFields(links: String?): Flow<CommonResult<ProfileFields, AppServerResponse>>

    fun getCurrentScore(links: String?): Flow<CommonResult<Score, AppServerResponse>>

    fun getScoreHistory(links: String?): Flow<CommonResult<ScoreHistoryResponse, AppServerResponse>>

    fun getDriveLinks(links: String?): Flow<CommonResult<DriveLinks, AppServerResponse>>

    /**
     * Returns a single drive as DriveObj, whose defaults cover any keys the body lacks.
     */
    fun getDrive(links: String?): Flow<CommonResult<DriveObj, AppServerResponse>>

    /**
     * Typed as one Groups.Group, not the Groups model that getAppGroups returns.
     */
    fun deleteAppGroups(links: String?): Flow<CommonResult<Groups.Group, AppServerResponse>>

    /**
     * Takes the invite code path plus a user id and yields the Groups model.
     */
    fun getInviteCode(
        inviteCodeLink: String?,
        userIdFromInvitationDetails: String?
    ): Flow<CommonResult<Groups, AppServerResponse>>

    /**
     * Sends the profile path and a user id; the result is one UserGroups.UserGroup.
     */
    fun updateSharingProfile(
        profileLink: String?,
        profileUserId: String?
    ): Flow<CommonResult<UserGroups.UserGroup, AppServerResponse>>

    /**
     * dataParams carries the body as a ready-made string; no typed request object is involved.
     */
    fun createGroups(links: String?, dataParams: String?): Flow<CommonResult<Groups.Group, AppServerResponse>>

    /**
     * Same shape as createGroups, but it yields a UserGroups.UserGroup.
     */
    fun createUserGroups(
        links: String?,
        dataParams: String?
    ): Flow<CommonResult<UserGroups.UserGroup, AppServerResponse>>
}
