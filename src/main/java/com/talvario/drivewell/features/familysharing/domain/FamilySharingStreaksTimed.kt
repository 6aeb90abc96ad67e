/*
 * Loads streaks for one profile from its app-user streaks link on the use case's I/O dispatcher,
 * then prints the elapsed milliseconds.
 */
package com.talvario.drivewell.features.familysharing.domain

import com.talvario.drivewell.features.familysharing.data.model.MemberProfile
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

suspend fun CoroutineScope.fetchStreaksTimed(
    useCase: FetchFamilySharingUserUseCase,
    profile: MemberProfile,
    memberProfile: CompletableDeferred<MemberProfile>
) {
    val startTime = System.currentTimeMillis()

    val url = profile.appUsersObj.links.streaks
    // The result is awaited at once, so this still runs in sequence; the dispatcher only changes
    // which threads run the work.
    async(context = useCase.ioDispatcher) { useCase.updateStreaks(url, profile, memberProfile) }.await()

    val endTime = System.currentTimeMillis()

    println("executionTime getFamilySharingStreaks: ${endTime - startTime}")
}
