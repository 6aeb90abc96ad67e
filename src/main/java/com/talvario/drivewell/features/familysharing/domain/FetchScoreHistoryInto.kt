/*
 * Fetches score history from the given link and stores it on the profile if one came back. It
 * completes memberProfile either way, and returns true only when this call did the completing.
 */
package com.talvario.drivewell.features.familysharing.domain

import com.talvario.drivewell.features.familysharing.data.model.MemberProfile
import kotlinx.coroutines.CompletableDeferred
import kotlin.jvm.internal.Ref

internal suspend fun FetchFamilySharingUserUseCase.fetchScoreHistoryInto(
    scoreHisLinks: Ref.ObjectRef<String>,
    mProfile: MemberProfile,
    memberProfile: CompletableDeferred<MemberProfile>,
): Boolean {
    val scoreHistory = getScoreHistory(scoreHisLinks.element)
    if (scoreHistory != null) {
        mProfile.scoreHistory = scoreHistory
    }
    val result = memberProfile.complete(mProfile)
    return result
}
