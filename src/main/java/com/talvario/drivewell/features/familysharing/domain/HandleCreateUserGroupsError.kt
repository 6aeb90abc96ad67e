package com.talvario.drivewell.features.familysharing.domain

import kotlinx.coroutines.flow.FlowCollector

/**
 * Ignores errors from the create-user-groups flow; nothing is emitted downstream.
 */
internal suspend inline fun <T : Any> FlowCollector<T>.handleCreateUserGroupsError(e: Throwable) {
}
