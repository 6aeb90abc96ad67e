/*
 * Fetches user groups for the links and passes each emitted result to UserGroupsCollector.
 */
package com.talvario.drivewell.features.familysharing.domain

import com.talvario.drivewell.features.familysharing.data.model.MemberProfile
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.flow.catch

internal suspend fun FetchFamilySharingUserUseCase.fetchUserGroupsIntoProfile(
    links: String,
    memberProfile: CompletableDeferred<List<MemberProfile?>>,
) {
    // On failure, completing memberProfile with an empty list keeps any awaiting coroutine from
    // hanging.
    familySharingService.getUserGroups(links)
        .catch { completeOnUserGroupsError(memberProfile) }
        .collect(UserGroupsCollector)
}
