/*
 * Wraps another SessionFetcher so each fetchSession call runs inside loggedSuspend under the name
 * "register". The identifier and token are redacted for the log entry only, and the delegate still
 * receives the original values.
 */
package com.talvario.mobilesdk.core.internal

import com.talvario.mobilesdk.core.api.auth.model.UserIdentifier
import com.talvario.mobilesdk.core.tminternal.apilog.loggedSuspend

class RegistrationManagerLogger(
    private val delegate: SessionFetcher,
    private val apiLogger: ApiLogger,
    private val piiRedacter: PiiRedacter,
) : SessionFetcher {

    /**
     * Rebuilds the identifier with a redacted value for its variant, but ShortUserId keeps its
     * value as is; the log gets the toString form.
     */
    private fun UserIdentifier.redacted() = when(this) {
        is UserIdentifier.PhoneNumber -> UserIdentifier.PhoneNumber(phoneNumber.lastFour(piiRedacter))
        is UserIdentifier.Email -> UserIdentifier.Email(email.redactPrefix(piiRedacter))
        is UserIdentifier.AccountId -> UserIdentifier.AccountId(accountId.hashForLog(piiRedacter))
        is UserIdentifier.ShortUserId -> UserIdentifier.ShortUserId(shortUserId)
    }.toString()

    override suspend fun fetchSession(
        identifier: UserIdentifier,
        token: String?
    ) {
        loggedSuspend(
            apiLogger,
            "register",
            mapOf(
                "userIdentifier" to identifier.redacted(),
                "registrationToken" to token?.redactAll(piiRedacter).toString(),
            ),
        ){
            delegate.fetchSession(identifier, token)
        }
    }
}
