/*
 * Builds a member profile for one user group by looking up the group's app user, then running the
 * profile-and-groups load and the score load concurrently before adding the profile to the shared
 * list.
 */
package com.talvario.drivewell.features.familysharing.domain

import com.talvario.drivewell.features.familysharing.data.model.AppUsersObj
import com.talvario.drivewell.features.familysharing.data.model.MemberProfile
import com.talvario.drivewell.features.familysharing.data.model.UserGroups
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

suspend fun FetchFamilySharingUserUseCase.fetchGroupProfile(
    scope: CoroutineScope,
    userGroup: UserGroups.UserGroup,
    memberProfileList: ArrayList<MemberProfile>,
): Boolean? {
    val profile = MemberProfile()

    val user = userGroup.links.user
    val appUsersObj: AppUsersObj? = getAppUsers(user)

    appUsersObj?.let {
        profile.appUsersObj = appUsersObj
        // Both loads fill in the same profile object.
        awaitAll(
            scope.async {
                loadProfileAndGroups(appUsersObj, profile, userGroup)
            },
            scope.async {
                loadScore(appUsersObj, profile)
            },
        )
        // Returns the result of add; null means no app user was found and nothing was added.
        return memberProfileList.add(profile)
    }
    return null
}
