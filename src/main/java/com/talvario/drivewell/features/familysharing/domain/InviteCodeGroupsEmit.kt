/*
 * Suspends until the groups deferred completes, then emits the groups themselves, unwrapped, to
 * the collector.
 */
package com.talvario.drivewell.features.familysharing.domain

import com.talvario.drivewell.features.familysharing.data.model.Groups
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Groups>.emitInviteCodeGroups(groupData: Deferred<Groups>) {
    emit(groupData.await())
}
