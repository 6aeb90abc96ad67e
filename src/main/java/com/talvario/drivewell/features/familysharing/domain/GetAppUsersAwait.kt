/*
 * Returns a coroutine block that suspends until the deferred app users are completed, then returns
 * that value.
 */
package com.talvario.drivewell.features.familysharing.domain

import com.talvario.drivewell.features.familysharing.data.model.AppUsersObj
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope

internal fun awaitAppUsers(appUsers: CompletableDeferred<AppUsersObj>): suspend CoroutineScope.() -> AppUsersObj = {
    appUsers.await()
}
