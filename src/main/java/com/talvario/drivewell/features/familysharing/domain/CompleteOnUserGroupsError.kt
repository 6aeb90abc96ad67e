/*
 * Resolves a pending member-profile deferred with an empty list, so any coroutine awaiting it
 * resumes instead of hanging.
 */
package com.talvario.drivewell.features.familysharing.domain

import com.talvario.drivewell.features.familysharing.data.model.MemberProfile
import kotlinx.coroutines.CompletableDeferred

internal suspend fun completeOnUserGroupsError(
    memberProfile: CompletableDeferred<List<MemberProfile?>>,
) {
    // complete if there is error
    memberProfile.complete(listOf())
}
