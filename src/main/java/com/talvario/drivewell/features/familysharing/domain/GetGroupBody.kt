/*
 * Fetches the app groups from the groups endpoint, sending upstream errors to GetGroupCatch and
 * storing results through GetGroupCollector.
 */
package com.talvario.drivewell.features.familysharing.domain

import kotlinx.coroutines.flow.catch

class GetGroupBody(private val useCase: FetchFamilySharingUserUseCase) {
    suspend operator fun invoke() {
        // collect suspends until the flow finishes, and catch only covers errors raised upstream
        // of it.
        useCase.familySharingService.getAppGroups("/api/v1/groups/")
            .catch { ex -> GetGroupCatch().invoke(this, ex) }
            .collect(GetGroupCollector)
    }
}
