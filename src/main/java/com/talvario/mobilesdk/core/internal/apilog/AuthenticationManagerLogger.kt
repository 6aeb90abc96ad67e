/*
 * Wraps an AuthenticationManager so its operations and its state stream go through the ApiLogger,
 * while the delegate still receives the caller's unaltered arguments. Identifiers, PINs and user
 * IDs are rewritten with PiiRedacter helpers only inside the log argument maps and the formatted
 * state strings. The state flow is built and shared once at construction, so every getState caller
 * receives that same shared stream.
 */
package com.talvario.mobilesdk.core.internal.apilog

import com.talvario.mobilesdk.core.api.auth.AuthenticationManager
import com.talvario.mobilesdk.core.api.auth.model.AuthenticationState
import com.talvario.mobilesdk.core.api.auth.model.UserIdentifier
import com.talvario.mobilesdk.core.internal.ApiLogger
import com.talvario.mobilesdk.core.internal.PiiRedacter
import com.talvario.mobilesdk.core.internal.hashForLog
import com.talvario.mobilesdk.core.internal.hashSuffix
import com.talvario.mobilesdk.core.internal.lastFour
import com.talvario.mobilesdk.core.internal.redactPrefix
import com.talvario.mobilesdk.core.tminternal.apilog.loggedFlow
import com.talvario.mobilesdk.core.tminternal.apilog.loggedSuspend
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.shareIn

internal class AuthenticationManagerLogger(
    private val delegate: AuthenticationManager,
    private val apiLogger: ApiLogger,
    private val piiRedacter: PiiRedacter,
    scope: CoroutineScope,
) : AuthenticationManager {
    /**
     * Rebuilds a LoggedIn state with a hashed userId and an empty third field, keeping
     * shortUserId, so the logged text carries neither the raw ID nor that map; LoggedOut is logged
     * as is.
     */
    private fun formatState(authState: AuthenticationState): String =
        when (authState) {
            is AuthenticationState.LoggedIn -> AuthenticationState.LoggedIn(authState.userId.hashForLog(piiRedacter), authState.shortUserId, emptyMap())

            AuthenticationState.LoggedOut -> authState
        }.toString()

    /**
     * SharingStarted.Eagerly starts collecting the delegate immediately in the given scope, and a
     * replay of 1 hands the latest state to subscribers that arrive later.
     */
    private val stateFlow: Flow<AuthenticationState> =
        delegate.state
            .loggedFlow(
                logger = apiLogger,
                name = "state",
                formatLog = ::formatState,
            ).shareIn(scope, SharingStarted.Eagerly, 1)

    override fun getState(): Flow<AuthenticationState> = stateFlow

    /**
     * Only ShortUserId is logged unchanged; phone number, email and account ID each get a
     * different redaction helper.
     */
    private fun formatIdentifier(identifier: UserIdentifier) =
        when (identifier) {
            is UserIdentifier.PhoneNumber -> UserIdentifier.PhoneNumber(identifier.phoneNumber.lastFour(piiRedacter))
            is UserIdentifier.Email -> UserIdentifier.Email(identifier.email.redactPrefix(piiRedacter))
            is UserIdentifier.AccountId -> UserIdentifier.AccountId(identifier.accountId.hashForLog(piiRedacter))
            is UserIdentifier.ShortUserId -> UserIdentifier.ShortUserId(identifier.shortUserId)
        }.toString()

    override suspend fun login(userIdentifier: UserIdentifier, pin: String) =
        loggedSuspend(
            apiLogger,
            "login",
            mapOf(
                "userIdentifier" to formatIdentifier(userIdentifier),
                "pin" to pin.hashSuffix(piiRedacter),
            ),
        ) { delegate.login(userIdentifier, pin) }

    override suspend fun logout() = loggedSuspend(apiLogger, "logout") { delegate.logout() }

    /**
     * The password is recorded under the key pin and passed through the same hashSuffix helper as
     * the login PIN.
     */
    override suspend fun refreshSessionId(password: String) =
        loggedSuspend(apiLogger, "refreshSessionId", mapOf("pin" to password.hashSuffix(piiRedacter))) {
            delegate.refreshSessionId(password)
        }

    override suspend fun requestPin(userIdentifier: UserIdentifier) =
        loggedSuspend(apiLogger, "requestPin", mapOf("userIdentifier" to formatIdentifier(userIdentifier))) {
            delegate.requestPin(userIdentifier)
        }
}
