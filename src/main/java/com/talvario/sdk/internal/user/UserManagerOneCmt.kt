/*
 * Implements the user manager on top of an authentication manager using two paths. Preregister,
 * register, the typed authenticatePin and deauthorize post to app-server endpoints through the
 * pass-through requester and act in response hooks. PIN request, PIN login and session refresh run
 * as coroutines started by observe on the global scope and call the authentication manager
 * directly. Both paths store profiles through the profile setter, and the register and login_step2
 * hooks also submit a session activation event built from the response. Entry points that create
 * or end a session first check the cached authentication state and return false when the call does
 * not fit it.
 */
package com.talvario.sdk.internal.user

import com.talvario.mobilesdk.core.api.auth.AuthenticationManager
import com.talvario.mobilesdk.core.api.auth.model.AuthenticationState
import com.talvario.mobilesdk.core.api.auth.model.UserIdentifier
import com.talvario.mobilesdk.core.api.generic.error.NotAuthenticatedError
import com.talvario.mobilesdk.core.internal.AuthUserProfile
import com.talvario.mobilesdk.core.internal.EventSubmitter
import com.talvario.mobilesdk.core.internal.SessionEventSource
import com.talvario.sdk.CLog
import com.talvario.sdk.PassThruRequester
import com.talvario.sdk.internal.di.GlobalScope
import com.talvario.sdk.internal.profile.ProfileSetter
import com.talvario.sdk.internal.types.DateDeserializer
import com.talvario.sdk.internal.util.currentValue
import com.talvario.sdk.security.SecretsProvider
import com.talvario.sdk.security.requireSessionId
import com.talvario.sdk.types.AppServerResponseObserver
import com.talvario.sdk.types.AuthPinRequest
import com.talvario.sdk.types.AuthPinResponse
import com.talvario.sdk.types.Configuration
import com.talvario.sdk.types.CoreProfile
import com.talvario.sdk.types.DeauthorizeDeviceRequest
import com.talvario.sdk.types.DeauthorizeDeviceResponse
import com.talvario.sdk.types.NetworkException
import com.talvario.sdk.types.PreregisterResponse
import com.talvario.sdk.types.RefreshSessionResponse
import com.talvario.sdk.types.RegisterResponse
import com.talvario.sdk.types.RequestPinRequest
import com.talvario.sdk.types.RequestPinResponse
import com.talvario.sdk.util.Dispatchers
import com.talvario.sdk.util.OneCmtErrorConverter
import com.talvario.sdk.util.defaultPolicy
import com.talvario.sdk.util.hook
import com.talvario.sdk.util.initToSuccess
import com.talvario.sdk.util.observe
import com.talvario.sdk.util.withErrorConverter
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import java.lang.reflect.Type
import io.reactivex.Observer

/**
 * user manager using OneCmtCore
 */
internal class UserManagerOneCmt(
    private val authManager: AuthenticationManager,
    private val sessionActivator: EventSubmitter,
    private val authUserProfileManager: SessionEventSource,
    private val secretsProvider: SecretsProvider,
    @GlobalScope private val scope: CoroutineScope,
    private val dispatchers: Dispatchers,
    private val passThruRequester: PassThruRequester,
    private val config: Configuration,
    private val errorConverter: OneCmtErrorConverter,
    private val profileSetter: ProfileSetter,
) : UserManagerInterface {

    /**
     * Latest authentication state, kept from authManager.state within the global scope, so
     * isAuthenticated can read it without suspending.
     */
    private val currentState by currentValue(authManager.state, scope)

    /**
     * Subscriptions go to the secrets provider, not to the authentication state flow.
     */
    override fun subscribe(observer: Observer<Any>) {
        getSecretsProvider().subscribe(observer)
    }

    /**
     * The user ID comes from the secrets provider, not from the LoggedIn state.
     */
    override fun getUserID(): Long {
        return getSecretsProvider().userID
    }

    override fun getSecretsProvider(): SecretsProvider {
        return secretsProvider
    }

    override fun isAuthenticated(): Boolean {
        return currentState is AuthenticationState.LoggedIn
    }

    /**
     * Always throws; a session is set only through the login, register and refresh flows.
     */
    override fun setUserID(userSecret: String, userID: Long, sessionId: String) {
        throwDeprecated()
    }

    override fun setSessionId(unencryptedSessionId: String) {
        throwDeprecated()
    }

    /**
     * Returns false with a warning when already logged in. The TypeToken keeps the generic
     * argument CoreProfile, which the plain class object would lose to erasure.
     */
    override fun preregister(profile: CoreProfile, observer: Observer<Any>): Boolean {
        if (isAuthenticated()) {
            CLog.w(TAG, "preregister called when the user is already authenticated")
            return false
        }
        val type = object : TypeToken<PreregisterResponse<CoreProfile>>() {}.type
        preregister(CoreProfile::class.java, profile, type, AppServerResponseObserver<PreregisterResponse<CoreProfile>>(observer))
        return true
    }

    override fun <T : CoreProfile> preregister(requestType: Type, profile: T, responseType: Type, observer: Observer<Any>) {

        // The hook stores the returned profile only when it is non-null, so a response without a
        // profile leaves the stored profile unchanged.
        passThruRequester.post("/mobile/v3/preregister",
            null,
            profile,
            requestType,
            null,
            null,  // headers
            responseType,
            hook(observer) { response: PreregisterResponse<*> ->
                response.profile?.let { profileSetter.set(it) }
            },
            null)
    }

    /**
     * register a profile with the app server
     *
     * @param requestType   the type used to serialize the profile
     * @param profile       the profile to send to the app server
     * @param responseType  the expected type of the app server response
     * @param observer      receives the app server response
     */
    override fun <T : CoreProfile> register(requestType: Type, profile: T, responseType: Type, observer: Observer<Any>) {
        passThruRequester.post("/mobile/v3/register",
            null,  // path extension
            profile,
            requestType,
            null,  // header extensions
            null,
            responseType,
            hook(observer) { response: RegisterResponse<*> ->
                // blocks the response callback until the session has been activated
                runBlocking {
                    // requireNotNull throws if sessionId, userID or profile is missing, so a
                    // partial response never submits an activation event or stores a profile.
                    val sessionId = requireNotNull(response.sessionId)
                    val userId = requireNotNull(response.userID)
                    val shortUserId = requireNotNull(response.profile).shortUserId

                    // The activation event carries no extra attributes, only the ids from the
                    // response.
                    sessionActivator.submitEvent(sessionId, userId, shortUserId, emptyMap())

                    profileSetter.set(response.profile)
                }
            },
            null)
    }

    /**
     * Guard and TypeToken wrapping work the same way as in preregister.
     */
    override fun register(profile: CoreProfile, observer: Observer<Any>): Boolean {
        if (isAuthenticated()) {
            CLog.w(TAG, "register called when the user is already authenticated")
            return false
        }
        val type = object : TypeToken<RegisterResponse<CoreProfile>>() {}.type
        val appServerResponseWrapper: AppServerResponseObserver<RegisterResponse<CoreProfile>> = AppServerResponseObserver(observer)
        register(CoreProfile::class.java, profile, type, appServerResponseWrapper)
        return true
    }


    /**
     * The type parameter T is not used here. The hook repeats the register activation steps for
     * the login_step2 response.
     */
    override fun <T : CoreProfile> authenticatePin(
        request: AuthPinRequest,
        responseType: Type,
        observer: Observer<Any>
    ) {
        CLog.v(TAG, "authenticatePin $request")
        passThruRequester.post("/mobile/v3/login_step2",
            null,  // path extension
            request,
            AuthPinRequest::class.java,
            null,  // header extensions
            null,
            responseType,
            hook(observer) { response: AuthPinResponse<*> ->
                // blocks the response callback until the session has been activated
                runBlocking {
                    val sessionId = requireNotNull(response.sessionId)
                    val userId = requireNotNull(response.userID)
                    val shortUserId = requireNotNull(response.profile).shortUserId

                    sessionActivator.submitEvent(sessionId, userId, shortUserId, emptyMap())

                    profileSetter.set(response.profile)
                }
            },
            null)
    }

    /**
     * Returns false when already logged in. Otherwise it logs in through the authentication
     * manager, waits for the LoggedIn state and the first session event, stores the converted
     * profile and emits a success AuthPinResponse. Errors from the block pass through the error
     * converter.
     */
    override fun authenticatePin(request: AuthPinRequest, observer: Observer<Any>): Boolean {
        if (isAuthenticated()) {
            CLog.w(TAG, "authenticatePin called when the user is already authenticated")
            return false
        }

        val identifier = request.toAuthPinIdentifier()
        observe(scope, observer.withErrorConverter(errorConverter), dispatchers, defaultPolicy()) {
            // start waiting for the profile before logging in so that it is not missed
            val userProfileDeferred = async { authUserProfileManager.events.first() as AuthUserProfile }
            authManager.login(identifier, request.authCode)
            // The guard above ensures the state was not LoggedIn at entry, so this waits for the
            // login's own transition.
            val loginResult = authManager.state.filterIsInstance<AuthenticationState.LoggedIn>().first()

            // await rethrows any failure of the async block, including a ClassCastException when
            // the first session event is not an AuthUserProfile.
            val authUserProfile = userProfileDeferred.await()

            val profile = authUserProfile.toCoreProfile()
            profileSetter.set(profile)
            // requireSessionId is applied to the LoggedIn state to get the session id for the
            // response.
            val authPinResponse = AuthPinResponse(loginResult.userId, loginResult.requireSessionId(), false, profile)
            authPinResponse.initToSuccess()
            authPinResponse
        }
        return true
    }

    override fun requestPin(request: RequestPinRequest, observer: Observer<Any>): Boolean {
        if (isAuthenticated()) {
            CLog.w(TAG, "requestPin called when the user is already authenticated")
            return false
        }
        val identifier = request.toUserIdentifier()
        observe(scope, observer.withErrorConverter(errorConverter), dispatchers, defaultPolicy()) {
            // The response is marked successful before the request, but it is returned only if
            // authManager.requestPin completes without throwing.
            val response = RequestPinResponse()
            response.initToSuccess()
            authManager.requestPin(identifier)
            response
        }
        return true
    }

    /**
     * There is no isAuthenticated guard here. loggedIn throws NotAuthenticatedError when the
     * current state is not LoggedIn, and that error reaches the observer.
     */
    override fun refreshSessionId(authCode: String, responseObserver: Observer<Any>) {
        observe(scope, responseObserver.withErrorConverter(errorConverter), dispatchers, defaultPolicy()) {
            val sessionId = loggedIn(authManager).requireSessionId()
            // wait for the state to carry a session id other than the current one
            val nextSessionId = async {
                // The predicate calls loggedIn on every emission, so a state that is not LoggedIn
                // ends the wait with NotAuthenticatedError. For example, with current session s1,
                // an emission carrying s1 is skipped and one carrying s2 returns s2.
                loggedIn(authManager.state.first { loggedIn(it).requireSessionId() != sessionId }).requireSessionId()
            }
            authManager.refreshSessionId(authCode)
            // The response carries the new session id observed on the state flow, not a value
            // returned by refreshSessionId.
            val response = RefreshSessionResponse(nextSessionId.await())
            response.initToSuccess()
            response
        }
    }

    /**
     * The guard is the inverse of the login guards: it returns false when the user is not
     * authenticated. The request identifies the device by config.deviceID.
     */
    override fun deauthorize(observer: Observer<Any>): Boolean {
        if (!isAuthenticated()) {
            CLog.w(TAG, "deauthorize called when user already not authenticated")
            return false
        }
        val request = DeauthorizeDeviceRequest(
            config.deviceID
        )
        passThruRequester.post(
            "/mobile/v3/deauthorize_device",
            null,  // path extension
            request,
            DeauthorizeDeviceRequest::class.java,
            null,  // header extensions
            null,
            DeauthorizeDeviceResponse::class.java,
            object : AppServerResponseObserver<DeauthorizeDeviceResponse>(observer) {
                // Local logout happens before the response is forwarded, so the observer sees it
                // after the local state has been cleared.
                override fun onNext(response: DeauthorizeDeviceResponse) {
                    CLog.i(TAG, "User deauthorized with server")
                    // Deauthorize stored data
                    deauthorizeLocal()

                    // pass along the result up the chain
                    super.onNext(response)
                }

                // A 4xx answer, such as 401 or 404, still logs out locally. A 500 or a non-network
                // exception keeps the local session. The error is forwarded in every case.
                override fun onError(ex: Throwable) {

                    // If the server answers with any 4xx code, deauthorize locally anyway
                    if (ex is NetworkException) {
                        val httpCode: Int = ex.httpCode
                        CLog.w(TAG, "deauthorize returned httpCode $httpCode")
                        if (httpCode >= 400 && httpCode < 500) {
                            deauthorizeLocal()
                        }
                    } else {
                        CLog.w(TAG, "deauthorize exception ${ex.message}")
                    }

                    // pass along the error up the chain
                    super.onError(ex)
                }
            },
            null
        )
        return true
    }

    /**
     * runBlocking holds the calling thread until logout returns, including when called from
     * response callbacks.
     */
    override fun deauthorizeLocal() {
        // Throw away user data
        runBlocking {
            authManager.logout()
        }
    }

    /**
     * Called when the server reports that the user is not authorized.
     */
    override fun onNotAuthorizedResponse() {
        CLog.w(TAG, "Received NOT_AUTHORIZED response from server. Deauthorizing user")
        deauthorizeLocal()
    }

    /**
     * The checks run in order: email, accountId, zaId (also mapped to AccountId), then mobile. A
     * request with both accountId and mobile gives AccountId. A request with none throws
     * IllegalStateException.
     */
    private fun RequestPinRequest.toUserIdentifier(): UserIdentifier {
        return when {
            email != null -> UserIdentifier.Email(email)
            accountId != null -> UserIdentifier.AccountId(accountId)
            zaId != null -> UserIdentifier.AccountId(zaId)
            mobile != null -> UserIdentifier.PhoneNumber(mobile)
            else -> error("Invalid RequestPinRequest")
        }
    }

    /**
     * registrationDate is deserialized only when present and stays null otherwise. The other
     * fields are copied as they are.
     */
    private fun AuthUserProfile.toCoreProfile() = CoreProfile().also {
        it.accountId = accountId
        it.email = email
        it.firstName = firstName
        it.registrationDate = registrationDate?.let(DateDeserializer::deserialize)
        it.shortUserId = shortUserIdValue
        it.tagUser = tagUserValue
    }

    /**
     * Uses the same order as toUserIdentifier, with shortUserId added last. toLong throws
     * NumberFormatException when shortUserId is not numeric text.
     */
    private fun AuthPinRequest.toAuthPinIdentifier(): UserIdentifier {
        return when {
            email != null -> UserIdentifier.Email(email)
            accountId != null -> UserIdentifier.AccountId(accountId)
            zaId != null -> UserIdentifier.AccountId(zaId)
            mobile != null -> UserIdentifier.PhoneNumber(mobile!!)
            shortUserId != null -> UserIdentifier.ShortUserId(shortUserId!!.toLong())
            else -> error("Invalid AuthPinRequest")
        }
    }

    /**
     * The Nothing return type lets callers use the call as a complete function body.
     */
    private fun throwDeprecated(): Nothing = error("Deprecated, should not be used")

    /**
     * A safe cast turns any state other than LoggedIn into NotAuthenticatedError.
     */
    private suspend fun loggedIn(state: AuthenticationState): AuthenticationState.LoggedIn {
        return state as? AuthenticationState.LoggedIn ?: throw NotAuthenticatedError()
    }

    /**
     * Suspends for the first value of the state flow and applies the same LoggedIn check.
     */
    private suspend fun loggedIn(
        authenticationManager: AuthenticationManager
    ): AuthenticationState.LoggedIn {
        return loggedIn(authenticationManager.state.first())
    }

    companion object {
        /**
         * Log tag shared by every CLog call in this class.
         */
        private const val TAG = "UserManager"
    }

}
