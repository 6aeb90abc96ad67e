package com.talvario.mobilesdk.core.api.auth.model

/**
 * Represents current state of authentication.
 */
sealed class AuthenticationState {

    /**
     * User is not logged in.
     */
    object LoggedOut : AuthenticationState()

    /**
     * User is logged in.
     * @param userId Logged in user id
     * @param shortUserId Logged in user short id
     * @param extraFields Map which contains additional fields
     */
    data class LoggedIn(
        val userId: String,
        val shortUserId: Long,
        val extraFields: Map<String, Any>
    ) : AuthenticationState()
}
