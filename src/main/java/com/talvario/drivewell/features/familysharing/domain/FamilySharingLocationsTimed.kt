/*
 * Requests a fresh location for each profile in the repository's member list, one concurrent task
 * per member. It then publishes the updated list through the deferred and prints the elapsed
 * milliseconds.
 */
package com.talvario.drivewell.features.familysharing.domain

import com.talvario.drivewell.features.familysharing.data.model.MemberProfile
import com.talvario.drivewell.features.familysharing.domain.repo.FamilySharingRepo
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

suspend fun CoroutineScope.fetchUserLocationsTimed(
    useCase: FetchFamilySharingUserUseCase,
    memberProfile: CompletableDeferred<List<MemberProfile>>
) {
    val startTime = System.currentTimeMillis()

    val tasks = mutableListOf<Deferred<Unit?>>()
    val profileList = FamilySharingRepo.mMemberProfile.value
    profileList.forEachIndexed { index, profile ->
        val url = useCase.getLocationUrls(profile)

        val task = async {
            // Each task gets the shared list and its own index, so it writes only its own entry.
            useCase.updateLocation(url, profileList, index)
        }
        tasks.add(task)
    }
    // Waits for every fetch before the list is published; a failed task rethrows here and the
    // deferred stays incomplete.
    tasks.awaitAll()

    memberProfile.complete(profileList)

    val endTime = System.currentTimeMillis()

    println("executionTime getFamilySharingUserLoc: ${endTime - startTime}")
}
