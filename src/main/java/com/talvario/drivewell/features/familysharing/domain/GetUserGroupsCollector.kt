/*
 * A singleton collector for the user groups flow that publishes each successful UserGroups payload
 * to the shared FamilySharingRepo.mUserGroupsObj holder, where other code can read it.
 */
package com.talvario.drivewell.features.familysharing.domain

import com.talvario.drivewell.common.result.CommonResult
import com.talvario.drivewell.features.familysharing.data.model.UserGroups
import com.talvario.drivewell.features.familysharing.domain.repo.FamilySharingRepo
import com.talvario.sdk.types.AppServerResponse
import kotlinx.coroutines.flow.FlowCollector

object GetUserGroupsCollector : FlowCollector<CommonResult<UserGroups, out AppServerResponse>> {
    override suspend fun emit(response: CommonResult<UserGroups, out AppServerResponse>) {
        // Non-Success results are dropped, so the holder keeps its earlier value, and every later
        // success replaces the last one.
        if (response is CommonResult.Success) FamilySharingRepo.mUserGroupsObj.value = response.data
    }

}
