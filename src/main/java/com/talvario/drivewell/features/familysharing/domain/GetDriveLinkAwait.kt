/*
 * Returns a coroutine block that suspends until the deferred drive links are completed, then
 * returns that value.
 */
package com.talvario.drivewell.features.familysharing.domain

import com.talvario.drivewell.features.familysharing.data.model.DriveLinks
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope

internal fun awaitDriveLink(driveLink: CompletableDeferred<DriveLinks>): suspend CoroutineScope.() -> DriveLinks = {
    driveLink.await()
}
