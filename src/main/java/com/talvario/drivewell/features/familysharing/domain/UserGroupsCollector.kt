/*
 * Flow collector that publishes each successful user-groups result into the shared
 * FamilySharingRepo.mUserGroupsObj holder and leaves it untouched on errors.
 */
package com.talvario.drivewell.features.familysharing.domain

import com.talvario.drivewell.common.result.CommonResult
import com.talvario.drivewell.features.familysharing.data.model.UserGroups
import com.talvario.drivewell.features.familysharing.domain.repo.FamilySharingRepo
import com.talvario.sdk.types.AppServerResponse
import kotlinx.coroutines.flow.FlowCollector

internal object UserGroupsCollector : FlowCollector<CommonResult<UserGroups, AppServerResponse>> {
    override suspend fun emit(value: CommonResult<UserGroups, AppServerResponse>) {
        // Each success overwrites the previous value, so the last success emitted wins.
        if (value is CommonResult.Success) FamilySharingRepo.mUserGroupsObj.value = value.data
    }
}
