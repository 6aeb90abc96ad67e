/*
 * Collects a result flow into a deferred, so a caller can await the app users object from the
 * first successful emission.
 */
package com.talvario.drivewell.features.familysharing.domain

import com.talvario.drivewell.common.result.CommonResult
import com.talvario.drivewell.features.familysharing.data.model.AppUsersObj
import com.talvario.sdk.types.AppServerResponse
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.flow.FlowCollector

class AppUsersCollector(private val appUsers: CompletableDeferred<AppUsersObj>) :
    FlowCollector<CommonResult<AppUsersObj, out AppServerResponse>> {

    override suspend fun emit(value: CommonResult<AppUsersObj, out AppServerResponse>) {
        // Later successes leave the completed deferred unchanged; other results are dropped.
        when (value) {
            is CommonResult.Success -> appUsers.complete(value.data)
            else -> {}
        }
    }
}
