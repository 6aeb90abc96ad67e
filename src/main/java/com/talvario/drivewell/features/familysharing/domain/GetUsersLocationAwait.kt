/*
 * Suspends until the location deferred is completed, for example by a GetUsersLocationCollector
 * built on the same instance, then returns that LastLocation.
 */
package com.talvario.drivewell.features.familysharing.domain

import com.talvario.drivewell.features.familysharing.data.model.LastLocation
import kotlinx.coroutines.CompletableDeferred

class GetUsersLocationAwait(private val usersLocation: CompletableDeferred<LastLocation>) {
    suspend operator fun invoke(): LastLocation { return usersLocation.await() }
}
