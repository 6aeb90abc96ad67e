/*
 * Fetches a profile's streaks, copies them onto it when present, then completes the deferred with
 * that profile so anything awaiting it resumes.
 */
package com.talvario.drivewell.features.familysharing.domain

import com.talvario.drivewell.features.familysharing.data.model.FSStreaks
import com.talvario.drivewell.features.familysharing.data.model.MemberProfile
import kotlinx.coroutines.CompletableDeferred

suspend fun FetchFamilySharingUserUseCase.updateStreaks(
    url: String,
    profile: MemberProfile,
    memberProfile: CompletableDeferred<MemberProfile>
): Boolean {
    val fsStreaks: FSStreaks? = getStreaks(url)
    fsStreaks?.let {
        profile.streaks = it
    }

    // Completes even if no streaks arrived; returns false when the deferred was already completed.
    return memberProfile.complete(profile)
}
