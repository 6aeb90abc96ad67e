/*
 * Derives a logged-in or logged-out state from the session manager's session flow and runs a
 * two-step PIN login against the auth service. requestPin asks the service for a PIN (step 1), and
 * login submits the identifier and PIN (step 2). A successful login hands the response's profile
 * to the migration step and then stores the session built from the response. Server errors with
 * known codes become auth-specific errors, and every other error is rethrown. login and logout
 * suspend until the shared state shows the new status.
 */
package com.talvario.mobilesdk.core.internal.auth

import com.talvario.mobilesdk.core.api.auth.AuthenticationManager
import com.talvario.mobilesdk.core.api.auth.error.AccountNotFoundError
import com.talvario.mobilesdk.core.api.auth.error.ExpiredPinError
import com.talvario.mobilesdk.core.api.auth.error.InvalidPinError
import com.talvario.mobilesdk.core.api.auth.error.InvalidUserIdentifierError
import com.talvario.mobilesdk.core.api.auth.error.TooManyRequestsError
import com.talvario.mobilesdk.core.api.auth.model.AuthenticationState
import com.talvario.mobilesdk.core.api.auth.model.UserIdentifier
import com.talvario.mobilesdk.core.api.generic.error.ServerError
import com.talvario.mobilesdk.core.internal.AuthResponseMappers
import com.talvario.mobilesdk.core.internal.AuthService
import com.talvario.mobilesdk.core.internal.EmptySessionState
import com.talvario.mobilesdk.core.internal.SessionMigrationStep
import com.talvario.mobilesdk.core.internal.SessionManager
import com.talvario.mobilesdk.core.internal.UserProfileMappers
import com.talvario.mobilesdk.core.internal.ValidSession
import com.talvario.mobilesdk.core.internal.auth.service.model.LoginStep1Request
import com.talvario.mobilesdk.core.internal.auth.service.model.LoginStep2Request
import com.talvario.mobilesdk.core.internal.isValid
import com.talvario.mobilesdk.util.internal.DispatcherProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

internal class AuthenticationManagerImpl(
    dispatchers: DispatcherProvider,
    scope: CoroutineScope,
    private val authenticationService: AuthService,
    private val sessionManager: SessionManager,
    private val authUserProfileExposer: SessionMigrationStep,
) : AuthenticationManager {
    /**
     * Built on first access. stateIn with Eagerly then collects in the given scope and keeps the
     * latest value. The null seed is filtered out, so subscribers never see a placeholder before
     * the first session value.
     */
    private val stateLazy = lazy {
        this.sessionManager.sessionFlow()
            .map {
                // Every session state other than ValidSession maps to LoggedOut. LoggedIn's
                // extraFields gets an added "sessionId" entry, which replaces any existing key of
                // that name because Map.plus lets the added pair win.
                when (it) {
                    EmptySessionState -> AuthenticationState.LoggedOut
                    is ValidSession -> AuthenticationState.LoggedIn(
                        userId = it.userIdValue,
                        shortUserId = it.shortUserIdValue,
                        extraFields = it.extraFieldsView + ("sessionId" to it.sessionIdValue),
                    )
                    else -> AuthenticationState.LoggedOut
                }
            }
            .distinctUntilChanged()
            .flowOn(dispatchers.mainDispatcher())
            .stateIn(scope, SharingStarted.Eagerly, null)
            .filterNotNull()
    }

    private val stateFlow: Flow<AuthenticationState> by stateLazy

    /**
     * Each call returns the same lazily created flow, so all callers share one upstream
     * collection.
     */
    override fun getState(): Flow<AuthenticationState> = stateFlow

    override suspend fun login(identifier: UserIdentifier, pin: String) {
        // Validation runs before any network call, so an invalid identifier never reaches the
        // service.
        if (!identifier.isValid()) {
            throw InvalidUserIdentifierError()
        }

        try {
            // Each identifier variant fills exactly one identifier field of the request, alongside
            // the PIN.
            val response = authenticationService.loginStep2(
                when (identifier) {
                    is UserIdentifier.PhoneNumber -> LoginStep2Request(phoneNumber = identifier.phoneNumber, pin = pin)
                    is UserIdentifier.Email -> LoginStep2Request(email = identifier.email, pin = pin)
                    is UserIdentifier.AccountId -> LoginStep2Request(accountId = identifier.accountId, pin = pin)
                    is UserIdentifier.ShortUserId -> LoginStep2Request(shortUserId = identifier.shortUserId, pin = pin)
                },
            )
            // The migration runs before setSession, so if it throws, no session is stored. Only
            // ServerError is translated below; any other exception propagates unchanged.
            authUserProfileExposer.migrate(UserProfileMappers.toUserProfileData(response.userProfile))
            sessionManager.setSession(
                AuthResponseMappers.toSessionData(response)
            )
        } catch (e: ServerError) {
            // Map server error codes to authentication errors
            throw when (e.details?.errorCode) {
                // For example, a ServerError whose details carry errorCode 4 becomes
                // ExpiredPinError. Null details or an unlisted code rethrow the original error.
                5 -> InvalidPinError()
                4 -> ExpiredPinError()
                3 -> AccountNotFoundError()
                else -> e
            }
        }

        // Suspends until state emits LoggedIn, so when login returns, the session change has
        // reached the derived state.
        state.first { it is AuthenticationState.LoggedIn }
    }

    override suspend fun logout() {
        sessionManager.clearSession()
        // Waits for the state to reflect the cleared session before returning.
        state.first { it is AuthenticationState.LoggedOut }
    }

    override suspend fun refreshSessionId(pin: String) {
        try {
            // Only codes 5 and 4 are mapped here. Code 3 surfaces as the original ServerError,
            // unlike in login.
            sessionManager.refreshSessionId(pin)
        } catch (e: ServerError) {
            throw when (e.details?.errorCode) {
                5 -> InvalidPinError()
                4 -> ExpiredPinError()
                else -> e
            }
        }
    }

    override suspend fun requestPin(identifier: UserIdentifier) {
        if (!identifier.isValid()) {
            throw InvalidUserIdentifierError()
        }

        try {
            // A ShortUserId passes the isValid check but then fails via error() with an
            // IllegalStateException. That exception is not a ServerError, so the catch does not
            // map it.
            authenticationService.loginStep1(
                when (identifier) {
                    is UserIdentifier.PhoneNumber -> LoginStep1Request(phoneNumber = identifier.phoneNumber)
                    is UserIdentifier.Email -> LoginStep1Request(email = identifier.email)
                    is UserIdentifier.AccountId -> LoginStep1Request(accountId = identifier.accountId)
                    is UserIdentifier.ShortUserId -> error("ShortUserId cannot be used to request PIN")
                }
            )
        } catch (e: ServerError) {
            throw when (e.details?.errorCode) {
                // The step-1 mapping adds code 2 for rate limiting and has no PIN codes, since no
                // PIN is involved yet.
                3 -> AccountNotFoundError()
                2 -> TooManyRequestsError()
                else -> e
            }
        }
    }
}
