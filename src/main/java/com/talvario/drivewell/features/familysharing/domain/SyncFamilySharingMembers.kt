/*
 * Loads the member profiles of the group whose id is in gl, orders them, and publishes them to
 * FamilySharingRepo.mMemberProfile and through memberProfile. The user-groups fetch is awaited
 * before mUserGroupsObj is read.
 */
package com.talvario.drivewell.features.familysharing.domain

import com.talvario.drivewell.features.familysharing.data.model.MemberProfile
import com.talvario.drivewell.features.familysharing.domain.repo.FamilySharingRepo
import com.talvario.drivewell.util.DataCache
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

internal suspend fun FetchFamilySharingUserUseCase.syncFamilySharingMembers(
    gl: Ref.ObjectRef<Int?>,
    memberProfile: CompletableDeferred<List<MemberProfile?>>,
): Unit = coroutineScope {
    val url = "/api/v1/usergroups/?group_id=${gl.element}"
    val userGroupsRequest = async {
        fetchUserGroupsIntoProfile(url, memberProfile)
    }
    userGroupsRequest.await()
    // A null results skips the empty-list branch and goes to fetchFSProfiles as is.
    val results = FamilySharingRepo.mUserGroupsObj.value?.results
    results?.let {
        if (it.isEmpty()) {
            val emptyList = emptyList<MemberProfile>()
            FamilySharingRepo.mMemberProfile.value = emptyList
            // Execution continues past this, and the later complete has no effect once the
            // deferred is done.
            memberProfile.complete(emptyList)
        }
    }
    val fsProfile = fetchFSProfiles(results)

    var currentProfile: MemberProfile? = null
    var currentIndex: Int? = null
    val currentShortID = DataCache.get().currentProfile.value?.shortUserId
    fsProfile.sortBy { it?.appUsersObj?.firstName }
    // Both sorts are stable, so owners come first, each group by first name: [Bea, Al owner, Cy]
    // becomes [Al, Bea, Cy].
    fsProfile.sortByDescending { it?.appUsersObj?.isOwner }
    // Move the signed-in user's profile to the front of the list
    fsProfile.forEachIndexed { index, item ->
        if (item?.appUsersObj?.id == currentShortID) {
            // If several items match, the last one is moved.
            currentProfile = item
            currentIndex = index
        }
    }
    currentIndex?.let {
        fsProfile.removeAt(it)
    }
    currentProfile?.let {
        fsProfile.add(0, it)
    }

    FamilySharingRepo.mMemberProfile.value = fsProfile
    memberProfile.complete(fsProfile)
}
