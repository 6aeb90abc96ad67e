/*
 * Passes profile-field results from a flow into a deferred that a caller such as
 * awaitProfileFields can wait on. A Success completes it with the fields, and any other result is
 * dropped.
 */
package com.talvario.drivewell.features.familysharing.domain

import com.talvario.drivewell.common.result.CommonResult
import com.talvario.drivewell.features.familysharing.data.model.ProfileFields
import com.talvario.sdk.types.AppServerResponse
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.flow.FlowCollector

internal class ProfileFieldsCollector<T>(
    private val profileFields: CompletableDeferred<ProfileFields>,
) : FlowCollector<CommonResult<ProfileFields, AppServerResponse>> {

    override suspend fun emit(value: CommonResult<ProfileFields, AppServerResponse>) {
        when (value) {
            is CommonResult.Success -> {
                // Only the first Success counts, because complete ignores any later value.
                profileFields.complete(value.data)
            }

            else -> {}
        }
    }
}
