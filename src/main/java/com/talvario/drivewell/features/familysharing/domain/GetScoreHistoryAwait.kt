/*
 * Suspends until the shared deferred holds a score history and returns it, resuming only once
 * other code completes that deferred.
 */
package com.talvario.drivewell.features.familysharing.domain

import com.talvario.drivewell.features.familysharing.data.model.ScoreHistoryResponse
import kotlinx.coroutines.CompletableDeferred

class GetScoreHistoryAwait(private val scoreList: CompletableDeferred<ScoreHistoryResponse>) {
    suspend operator fun invoke(): ScoreHistoryResponse { return scoreList.await() }
}
