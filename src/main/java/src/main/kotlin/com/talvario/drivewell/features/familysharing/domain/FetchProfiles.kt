package com.talvario.drivewell.features.familysharing.domain

import com.talvario.drivewell.features.familysharing.data.model.MemberProfile
import com.talvario.drivewell.features.familysharing.data.model.UserGroups
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

suspend fun FetchFamilySharingUserUseCase.fetchProfiles(
    scope: CoroutineScope,
    userGroupList: List<UserGroups.UserGroup>?,
    memberProfileList: ArrayList<MemberProfile>,
) {
    // Each group is fetched on ioDispatcher and appended concurrently into the shared list; a null
    // list does nothing.
    userGroupList?.let { list ->
        val jobs = list.map { userGroup ->
            scope.async(ioDispatcher) {
                fetchProfileWithScore(
                    userGroup,
                    memberProfileList
                )
            }
        }
        awaitAll(*jobs.toTypedArray())
    }
}
