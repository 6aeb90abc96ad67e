/*
 * Returns a coroutine block that suspends until the deferred drive is completed, then returns it.
 */
package com.talvario.drivewell.features.familysharing.domain

import com.talvario.drivewell.features.familysharing.data.model.DriveObj
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope

internal fun awaitDrive(drive: CompletableDeferred<DriveObj>): suspend CoroutineScope.() -> DriveObj = {
    drive.await()
}
