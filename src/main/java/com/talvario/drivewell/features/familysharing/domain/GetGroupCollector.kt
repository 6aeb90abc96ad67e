/*
 * A singleton collector for the groups flow that publishes each successful Groups payload to the
 * shared FamilySharingRepo.mGroupObj holder, where other code can read it.
 */
package com.talvario.drivewell.features.familysharing.domain

import com.talvario.drivewell.common.result.CommonResult
import com.talvario.drivewell.features.familysharing.data.model.Groups
import com.talvario.drivewell.features.familysharing.domain.repo.FamilySharingRepo
import com.talvario.sdk.types.AppServerResponse
import kotlinx.coroutines.flow.FlowCollector

object GetGroupCollector : FlowCollector<CommonResult<Groups, out AppServerResponse>> {
    override suspend fun emit(response: CommonResult<Groups, out AppServerResponse>) {
        // Non-Success results are dropped, so the holder keeps its previous value, and each later
        // success overwrites the last one.
        if (response is CommonResult.Success) FamilySharingRepo.mGroupObj.value = response.data
    }

}
