/*
 * Suspends until the score is ready and returns it, rethrowing any failure.
 */
package com.talvario.drivewell.features.familysharing.domain

import com.talvario.drivewell.features.familysharing.data.model.Score
import kotlinx.coroutines.Deferred

internal suspend fun awaitScore(score: Deferred<Score>): Score {
    return score.await()
}
