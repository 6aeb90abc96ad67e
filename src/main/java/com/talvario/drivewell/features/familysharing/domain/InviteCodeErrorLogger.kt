/*
 * Logs the message of an invite-code failure at error level; a null message prints as "null".
 */
package com.talvario.drivewell.features.familysharing.domain

import com.talvario.sdk.CLog

internal fun logInviteCodeError(e: Throwable) {
    CLog.e(
        "FetchFamilySharingUserUseCase -getInviteCode",
        e.message.toString()
    )
}
