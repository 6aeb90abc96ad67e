/*
 * Runs the user-groups request to completion, ignoring every emitted result and any upstream
 * exception.
 */
package com.talvario.drivewell.features.familysharing.domain

import kotlinx.coroutines.flow.catch

internal suspend fun FetchFamilySharingUserUseCase.executionTimeUserGroups(links: String) {
    familySharingService.getUserGroups(links)
        .catch { }
        .collect { }
}
