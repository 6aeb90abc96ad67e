package com.talvario.mobilesdk.core.internal

import com.talvario.mobilesdk.core.api.auth.AuthenticationManager
import com.talvario.mobilesdk.core.api.auth.error.InvalidUserIdentifierError
import com.talvario.mobilesdk.core.api.auth.model.AuthenticationState
import com.talvario.mobilesdk.core.api.auth.model.UserIdentifier
import com.talvario.mobilesdk.core.internal.auth.service.model.RegisterRequest
import kotlinx.coroutines.flow.first

/**
 * Registers a new user: the server creates the account and its session, the profile is published
 * and the session stored, then this waits until authentication reports the user logged in.
 */
internal class RegistrationManagerImpl(
    private val authenticationManager: AuthenticationManager,
    private val authService: AuthService,
    private val sessionManager: SessionManager,
    private val authUserProfileExposer: SessionMigrationStep,
) : SessionFetcher {

    override suspend fun fetchSession(userIdentifier: UserIdentifier, registrationToken: String?) {
        // An invalid identifier is rejected locally, without any network call.
        if (!userIdentifier.isValid()) {
            throw InvalidUserIdentifierError()
        }
        val request = when (userIdentifier) {
            is UserIdentifier.PhoneNumber -> RegisterRequest(phoneNumber = userIdentifier.phoneNumber, registrationToken = registrationToken)
            is UserIdentifier.Email -> RegisterRequest(email = userIdentifier.email, registrationToken = registrationToken)
            is UserIdentifier.AccountId -> RegisterRequest(accountId = userIdentifier.accountId, registrationToken = registrationToken)
            is UserIdentifier.ShortUserId -> RegisterRequest(shortUserId = userIdentifier.shortUserId, registrationToken = registrationToken)
        }
        val response = authService.register(request)
        authUserProfileExposer.migrate(UserProfileMappers.toUserProfileData(response.userProfile))
        sessionManager.setSession(AuthResponseMappers.toSessionData(response))
        authenticationManager.state.first { it is AuthenticationState.LoggedIn }
    }
}
