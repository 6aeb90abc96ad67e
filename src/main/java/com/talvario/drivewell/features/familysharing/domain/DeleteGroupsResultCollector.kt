package com.talvario.drivewell.features.familysharing.domain

import com.talvario.drivewell.common.result.CommonResult
import com.talvario.sdk.types.AppServerResponse
import kotlinx.coroutines.flow.FlowCollector

/**
 * A collector that transforms input CommonResult to output value and emits respond to downstream immediately
 * @param downstream the downstream collector
 */
internal class DeleteGroupsResultCollector(
    private val downstream: FlowCollector<CommonResult<String, AppServerResponse>>
) : FlowCollector<CommonResult<String, AppServerResponse>> {

    /**
     * Every input yields exactly one downstream emission, so the when expression covers every
     * result type.
     */
    override suspend fun emit(
        it: CommonResult<String, AppServerResponse>
    ) = when (it) {
        is CommonResult.Success -> downstream.emit(CommonResult.Success(it.data))
        is CommonResult.Error -> downstream.emit(CommonResult.Error(it.rawRespose))
        else -> downstream.emit(
            CommonResult.Error(
                AppServerResponse().apply {
                    // Any result that is neither Success nor Error becomes a generic 500 error
                    // with body "ERROR".
                    httpCode = 500
                    rawBody = "ERROR"
                }
            )
        )
    }
}
