package com.talvario.drivewell.features.familysharing.domain

import com.talvario.drivewell.common.result.CommonResult
import com.talvario.drivewell.features.familysharing.data.model.ScoreHistoryResponse
import com.talvario.sdk.types.AppServerResponse
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.flow.FlowCollector

/**
 * Completes scoreList with the first Success value; later values do not change it.
 */
internal class ScoreHistoryCollector<T>(
    private val scoreList: CompletableDeferred<ScoreHistoryResponse>,
) : FlowCollector<CommonResult<ScoreHistoryResponse, AppServerResponse>> {

    /**
     * An Error result completes scoreList with an empty history, as a member without one has, so
     * awaiting callers are released; Loading is skipped.
     */
    override suspend fun emit(value: CommonResult<ScoreHistoryResponse, AppServerResponse>) {
        when (value) {
            is CommonResult.Success -> {
                // Has no effect if scoreList was already completed.
                scoreList.complete(value.data)
            }

            is CommonResult.Error -> scoreList.complete(ScoreHistoryResponse())

            else -> {}
        }
    }
}
