/*
 * Handles an exception from the user groups flow, taking the flow's collector and the throwable in
 * the shape that a catch operator's lambda supplies them.
 */
package com.talvario.drivewell.features.familysharing.domain

import com.talvario.drivewell.common.result.CommonResult
import com.talvario.drivewell.features.familysharing.data.model.UserGroups
import com.talvario.sdk.types.AppServerResponse
import kotlinx.coroutines.flow.FlowCollector

class GetUserGroupsCatch {
    suspend operator fun invoke(collector: FlowCollector<CommonResult<UserGroups, out AppServerResponse>>, e: Throwable) { }
}
