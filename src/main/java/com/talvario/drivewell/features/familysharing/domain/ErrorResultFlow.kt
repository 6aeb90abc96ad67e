/*
 * Wraps a server error response in a flow that emits exactly one CommonResult.Error.
 */
package com.talvario.drivewell.features.familysharing.domain

import com.talvario.drivewell.common.result.CommonResult
import com.talvario.sdk.types.AppServerResponse
import kotlinx.coroutines.flow.flow

private fun errorResultFlow(error: AppServerResponse) =
    flow { emit(CommonResult.Error(error)) }
