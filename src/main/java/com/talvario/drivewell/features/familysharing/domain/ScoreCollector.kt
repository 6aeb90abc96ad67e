/*
 * Passes score results from a flow into a deferred that a caller such as awaitScore can wait on. A
 * Success completes it with the score, and other results are dropped.
 */
package com.talvario.drivewell.features.familysharing.domain

import com.talvario.drivewell.common.result.CommonResult
import com.talvario.drivewell.features.familysharing.data.model.Score
import com.talvario.sdk.types.AppServerResponse
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.flow.FlowCollector

internal class ScoreCollector<T>(
    private val score: CompletableDeferred<Score>,
) : FlowCollector<CommonResult<Score, AppServerResponse>> {

    override suspend fun emit(value: CommonResult<Score, AppServerResponse>) {
        when (value) {
            is CommonResult.Success -> {
                // complete returns false once the deferred is set, so any later Success is
                // ignored.
                score.complete(value.data)
            }

            else -> {}
        }
    }
}
