/*
 * Builds a flow collector that completes a deferred drive with the data of a successful result,
 * which releases any awaitDrive block waiting on it.
 */
package com.talvario.drivewell.features.familysharing.domain

import com.talvario.drivewell.common.result.CommonResult
import com.talvario.drivewell.features.familysharing.data.model.DriveObj
import com.talvario.sdk.types.AppServerResponse
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.flow.FlowCollector

internal fun completeDriveOnSuccess(
    drive: CompletableDeferred<DriveObj>
): FlowCollector<CommonResult<DriveObj, out AppServerResponse>> = FlowCollector {
            // A non-success result leaves the deferred pending, and a later success after
            // completion changes nothing.
            if (it is CommonResult.Success) {
                drive.complete(it.data)
            }
        }
