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
    // Each group is fetched on ioDispatcher into its own list, and the results are appended to the
    // shared list once all fetches finish; a null list does nothing.
    userGroupList?.let { list ->
        val jobs = list.map { userGroup ->
            scope.async(ioDispatcher) {
                val groupProfiles = ArrayList<MemberProfile>()
                fetchProfileWithScore(
                    userGroup,
                    groupProfiles
                )
                groupProfiles
            }
        }
        awaitAll(*jobs.toTypedArray()).forEach { memberProfileList.addAll(it) }
    }
}
