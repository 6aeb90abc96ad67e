/*
 * Loads one member profile per user group concurrently in the given scope, then completes a
 * deferred with the shared profile list once all group jobs finish, printing elapsed milliseconds.
 */
package com.talvario.drivewell.features.familysharing.domain

import com.talvario.drivewell.features.familysharing.data.model.MemberProfile
import com.talvario.drivewell.features.familysharing.data.model.UserGroups
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

suspend fun FetchFamilySharingUserUseCase.fetchFSProfiles(
    scope: CoroutineScope,
    userGroupList: List<UserGroups.UserGroup>?,
    completion: CompletableDeferred<ArrayList<MemberProfile>>,
    memberProfileList: ArrayList<MemberProfile>
) {
    // A null or empty group list completes completion with memberProfileList as given.
    userGroupList?.takeIf {
        it.isNotEmpty()
    }?.let { list ->
        // created start time
        val startTime = System.currentTimeMillis()
        // All jobs add to the same memberProfileList through fetchGroupProfile, so entries appear
        // in finish order, not group order.
        val jobs = list.map { userGroup ->
            scope.async {
                fetchGroupProfile(
                    this, userGroup, memberProfileList,
                )
            }
        }
        // If any job fails, awaitAll throws and completion is left uncompleted by this call.
        awaitAll(*jobs.toTypedArray())
        completion.complete(memberProfileList)

        // call complete
        val endTime = System.currentTimeMillis()
        val executionTime = endTime - startTime
        println("executionTime fetchFSProfiles: $executionTime")
    } ?: completion.complete(memberProfileList)
}
