/*
 * Handles an exception from the groups flow, taking the flow's collector and the throwable in the
 * shape that GetGroupBody's catch lambda passes them.
 */
package com.talvario.drivewell.features.familysharing.domain

import com.talvario.drivewell.common.result.CommonResult
import com.talvario.drivewell.features.familysharing.data.model.Groups
import com.talvario.sdk.types.AppServerResponse
import kotlinx.coroutines.flow.FlowCollector

class GetGroupCatch {
    suspend operator fun invoke(collector: FlowCollector<CommonResult<Groups, out AppServerResponse>>, e: Throwable) { }
}
