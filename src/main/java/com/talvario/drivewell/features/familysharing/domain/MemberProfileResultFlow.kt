/*
 * Builds a flow that suspends on collection until the profile deferred completes, then emits its
 * list once as CommonResult.Success.
 */
package com.talvario.drivewell.features.familysharing.domain

import com.talvario.drivewell.common.result.CommonResult
import com.talvario.drivewell.features.familysharing.data.model.MemberProfile
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.flow.flow

private fun memberProfileResultFlow(memberProfile: CompletableDeferred<List<MemberProfile>>
) =
    flow { emit(CommonResult.Success(memberProfile.await())) }
