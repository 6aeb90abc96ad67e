/*
 * Fetches a member's score history on ioDispatcher and waits for it, printing the elapsed time;
 * fetchScoreHistoryInto does the update and completion.
 */
package com.talvario.drivewell.features.familysharing.domain

import com.talvario.drivewell.features.familysharing.data.model.MemberProfile
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlin.jvm.internal.Ref

internal suspend fun FetchFamilySharingUserUseCase.fetchScoreHistory(
    scope: CoroutineScope,
    profile: MemberProfile,
    queryParams: String,
    memberProfile: CompletableDeferred<MemberProfile>,
) {
    val startTime = System.currentTimeMillis()
    val scoreHisLinks = Ref.ObjectRef<String>()
    // queryParams becomes a path segment after a slash, so a link ending in /scores with
    // queryParams a=1 gives /scores/a=1.
    scoreHisLinks.element = "${profile.appUsersObj.links.scoreHistory}/$queryParams"
    scope.async(ioDispatcher) {
        fetchScoreHistoryInto(scoreHisLinks, profile, memberProfile)
    }.await()
    println("executionTime getFamilySharingScoreHistory: ${System.currentTimeMillis() - startTime}")
}
