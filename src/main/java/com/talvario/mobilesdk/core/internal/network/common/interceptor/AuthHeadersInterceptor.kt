package com.talvario.mobilesdk.core.internal.network.common.interceptor

import com.talvario.mobilesdk.core.api.generic.error.NotAuthenticatedError
import com.talvario.mobilesdk.core.api.generic.error.ServerError
import com.talvario.mobilesdk.core.internal.SessionManager
import com.talvario.mobilesdk.core.internal.SessionToken
import javax.inject.Provider
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Injects the session ID header and clears the session when the server answers with error
 * code 10.
 *
 * The session store is resolved through [Provider] only when a request is made.
 */
internal class AuthHeadersInterceptor(
    private val sessionProvider: Provider<SessionManager>,
) : Interceptor {
    companion object {
        private const val MAX_ATTEMPTS = 5
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        // Up to five tries; only the last passes canRetry = false, so that try clears the session
        // and rethrows rather than returning null.
        var attempt = 1
        while (attempt <= MAX_ATTEMPTS) {
            val response = proceedWithSession(chain, canRetry = attempt < MAX_ATTEMPTS)
            if (response != null) return response
            attempt++
        }
        // Reached only if every try returns null, which the last try never does because canRetry
        // is false there.
        error("Unexpected: last retry should succeed or throw")
    }

    /**
     * Fetches the current session, adds the `X-Cmt-Session-id` header, and proceeds with the
     * request. Returns `null` if the request should be retried because the session changed
     * while the request was in flight; otherwise the session is cleared and the error rethrown.
     */
    private fun proceedWithSession(
        chain: Interceptor.Chain,
        canRetry: Boolean,
    ): Response? {
        // Resolved on each try so a replaced session store is seen on retry.
        val sessionStore = sessionProvider.get()
        val session = requireSession(sessionStore)
        val request =
            chain.request().newBuilder()
                .header("X-Cmt-Session-id", session.sessionIdValue)
                .build()

        try {
            return chain.proceed(request)
        } catch (error: ServerError) {
            if (isSessionExpired(error)) {
                // With retries used up there is no id to compare, so the session is always
                // cleared.
                val initiatedSessionId = if (canRetry) session.sessionIdValue else null
                // Clear only when the stored session is still the one this request sent; a
                // different id means another call already replaced it, so retry with the new one.
                if (initiatedSessionId == null || initiatedSessionId == requireSession(sessionStore).sessionIdValue) {
                    runBlocking {
                        sessionStore.clearSession()
                    }
                } else {
                    return null
                }
            }
            throw error
        }
    }

    private fun isSessionExpired(error: ServerError): Boolean {
        return error.details?.errorCode == 10
    }

    private fun requireSession(sessionStore: SessionManager): SessionToken {
        // Blocks the OkHttp thread on the suspend call; no stored session fails the request with
        // NotAuthenticatedError before anything is sent.
        return runBlocking { sessionStore.getSession() }
            ?: throw NotAuthenticatedError()
    }
}
