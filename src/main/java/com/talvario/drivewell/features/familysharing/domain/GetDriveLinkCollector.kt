/*
 * Builds a flow collector that completes deferred drive links with a successful result's data,
 * which releases any awaitDriveLink block waiting on them.
 */
package com.talvario.drivewell.features.familysharing.domain

import com.talvario.drivewell.common.result.CommonResult
import com.talvario.drivewell.features.familysharing.data.model.DriveLinks
import com.talvario.sdk.types.AppServerResponse
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.flow.FlowCollector

internal fun completeDriveLinkOnSuccess(
    driveLink: CompletableDeferred<DriveLinks>
): FlowCollector<CommonResult<DriveLinks, out AppServerResponse>> = FlowCollector {
            // A failure leaves the deferred incomplete, and only the first success sets its value.
            if (it is CommonResult.Success) {
                driveLink.complete(it.data)
            }
        }
