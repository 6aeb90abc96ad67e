/*
 * Suspends until the streaks deferred is completed, for example by a GetStreaksCollector built on
 * the same instance, then returns its value.
 */
package com.talvario.drivewell.features.familysharing.domain

import com.talvario.drivewell.features.familysharing.data.model.FSStreaks
import kotlinx.coroutines.CompletableDeferred

class GetStreaksAwait(private val streak: CompletableDeferred<FSStreaks>) {
    suspend operator fun invoke(): FSStreaks { return streak.await() }
}
