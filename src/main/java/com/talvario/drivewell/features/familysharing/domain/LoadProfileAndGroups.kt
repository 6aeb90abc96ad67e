package com.talvario.drivewell.features.familysharing.domain

import com.talvario.drivewell.features.familysharing.data.model.AppUsersObj
import com.talvario.drivewell.features.familysharing.data.model.MemberProfile
import com.talvario.drivewell.features.familysharing.data.model.UserGroups

/**
 * Loads the profile fields of the user and stores them, together with the user group, on memberProfile.
 * @return Unit when the profile fields were loaded, null otherwise
 */
internal suspend inline fun FetchFamilySharingUserUseCase.loadProfileAndGroups(
    appUserObj: AppUsersObj,
    memberProfile: MemberProfile,
    userGroups: UserGroups.UserGroup
): @ParameterName("profileField") Unit? = getProfileField(appUserObj.links.profileFields)?.apply {
    // profileFields is stored only when getProfileField returned non-null.
    memberProfile.profileFields = this
}?.let {
    // userGroups is set only after profileFields was stored, so a null profile leaves both fields
    // unchanged and returns null.
    memberProfile.userGroups = userGroups
}
