/*
 * Builds a member profile for one user group by fetching its app user, then its profile fields and
 * current score one after another, and appends the profile to the given list.
 */
package com.talvario.drivewell.features.familysharing.domain

import com.talvario.drivewell.features.familysharing.data.model.AppUsersObj
import com.talvario.drivewell.features.familysharing.data.model.MemberProfile
import com.talvario.drivewell.features.familysharing.data.model.Score
import com.talvario.drivewell.features.familysharing.data.model.UserGroups

/**
 * This method is to get FS user profile details
 */
suspend fun FetchFamilySharingUserUseCase.fetchProfileWithScore(
    userGroup: UserGroups.UserGroup,
    memberProfileList: ArrayList<MemberProfile>
): Boolean? {
    val profile = MemberProfile()

    val user = userGroup.links.user
    val appUsersObj: AppUsersObj? = getAppUsers(user)

    appUsersObj?.let {
        profile.appUsersObj = appUsersObj

        val profileFields = getProfileField(appUsersObj.links.profileFields)
        // The group is stored only together with loaded profile fields.
        profileFields?.let {
            profile.profileFields = profileFields
            profile.userGroups = userGroup
        }

        val score: Score? = getScore(appUsersObj.links.currentScore)
        score?.let {
            profile.score = score
        }
        // A profile missing fields or score is still added; null is returned only when no app user
        // is found.
        return memberProfileList.add(profile)
    }
    return null
}
