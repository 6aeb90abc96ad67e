/*
 * Collects the streaks flow into a deferred, handing the result to whoever awaits that same
 * instance, such as a GetStreaksAwait built on it.
 */
package com.talvario.drivewell.features.familysharing.domain

import com.talvario.drivewell.common.result.CommonResult
import com.talvario.drivewell.features.familysharing.data.model.FSStreaks
import com.talvario.sdk.types.AppServerResponse
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.flow.FlowCollector

class GetStreaksCollector(private val streak: CompletableDeferred<FSStreaks>)
    : FlowCollector<CommonResult<FSStreaks, out AppServerResponse>> {
    override suspend fun emit(response: CommonResult<FSStreaks, out AppServerResponse>) {
        // complete takes effect only once, so the first success wins and later ones are ignored,
        // while non-Success results leave the deferred unfinished.
        if (response is CommonResult.Success) streak.complete(response.data)
    }

}
