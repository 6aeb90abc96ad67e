/*
 * Fetches the user's current score through its link and stores it on the member profile.
 */
package com.talvario.drivewell.features.familysharing.domain

import com.talvario.drivewell.features.familysharing.data.model.AppUsersObj
import com.talvario.drivewell.features.familysharing.data.model.MemberProfile

internal suspend inline fun FetchFamilySharingUserUseCase.loadScore(
    appUserObj: AppUsersObj,
    memberProfile: MemberProfile
): @ParameterName("score") Unit? = getScore(appUserObj.links.currentScore)?.let {
    // When getScore yields null, the score stays unset and the function returns null.
    memberProfile.score = it
}
