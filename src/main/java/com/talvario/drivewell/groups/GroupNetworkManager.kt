/*
 * Fetches group objects by URL. It first asks the data manager's cache, then makes a blocking GET
 * through the pass-through requester, parses the JSON body with Gson into the requested type and
 * stores the result back in the cache. The overloads fill in defaults and all end in the
 * five-argument version. The observer variant runs that blocking path on an IO thread and delivers
 * the result on the Android main thread. A 403 clears the URL's cache entry and, for location or
 * drive types, becomes a sharing-disabled exception; any other non-success response becomes
 * GroupException.
 */
package com.talvario.drivewell.groups

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import com.talvario.drivewell.types.LastLocation
import com.talvario.drivewell.types.groups.Drive
import com.talvario.drivewell.types.groups.DriveLink
import com.talvario.drivewell.types.groups.SerializableToJSON
import com.talvario.sdk.PassThruRequester
import com.google.gson.Gson
import io.reactivex.ObservableEmitter
import io.reactivex.Observer
import io.reactivex.schedulers.Schedulers
import java.lang.reflect.Type
import java.util.concurrent.TimeUnit

class GroupNetworkManager(
    val passThruRequester: PassThruRequester,
    val gson: Gson,
    val data: GroupDataManager
) {

    val TAG = "GroupNetworkManager"

    /**
     * Each call builds a new cold observable, so each call runs its own fetch, and failures reach
     * observer.onError.
     */
    fun <T> getLinkedGroupObject(url: String, type: Type, observer: Observer<SerializableToJSON?>): Unit where T : SerializableToJSON? {
        // Wraps the blocking fetch in an observable and hands it to the observer
        Observable.create<SerializableToJSON?> { emitter -> subscribeLinkedGroupObject(this, url, type, emitter) }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer)
    }

    /**
     * Goes through the four-argument overload, so the result uses a 30-minute disk lifetime, the
     * current time as memory cutoff and cacheBypass true.
     */
    fun <T> getLinkedGroupObject(url: String, type: Type): T where T : SerializableToJSON? =
            getLinkedGroupObject<T>(url, type, DEFAULT_NETWORK_CACHE_LIFETIME_MS, System.currentTimeMillis())

    /**
     * Same defaults as the two-argument form, but the caller picks cacheBypass.
     */
    fun <T> getLinkedGroupObject(url: String, type: Type, cacheBypass: Boolean): T where T : SerializableToJSON? =
            getLinkedGroupObject<T>(url, type, DEFAULT_NETWORK_CACHE_LIFETIME_MS, System.currentTimeMillis(), cacheBypass)

    fun <T> getLinkedGroupObject(url: String, type: Type, cacheTTLonDiskMs: Long, memoryCacheCutoff: Long): T where T : SerializableToJSON? =
            getLinkedGroupObject<T>(url, type, cacheTTLonDiskMs, memoryCacheCutoff, true)

    fun <T> getLinkedGroupObject(url: String, type: Type, cacheTTLonDiskMs: Long, memoryCacheCutoff: Long, cacheBypass: Boolean): T where T : SerializableToJSON? {
        // A URL that matches NO_CACHE_REGEX, by default any URL containing api/v1/usergroups, gets
        // FRESH_NETWORK_CACHE_LIFESPAN (zero by default) instead of the requested TTL.
        val cacheLifetime = if (NO_CACHE_REGEX.matches(url)) FRESH_NETWORK_CACHE_LIFESPAN else cacheTTLonDiskMs

        val data = data.getValue<T>(url, cacheLifetime, memoryCacheCutoff)
        // A non-null cached value returns here without touching the network.
        if (data != null)
            return data

        val requestMethod = PassThruRequester.REQUEST_METHOD.GET
        // When cacheBypass is false, NO_CACHE_PARAMS (cache-control max-age=1) are sent in the
        // fourth argument; when it is true, that argument is null and the flag is passed last.
        val response = passThruRequester.synchronousRequest(requestMethod, url, null, if (cacheBypass) null else NO_CACHE_PARAMS, null, cacheBypass)
        // Types are compared by equality. A 403 for any other type falls through to
        // checkRequestResponse and becomes a GroupException with code 403.
        if (response != null && response.httpCode == SHARING_DISABLED_HTTP_STATUS_CODE) {
            this.data.clearCache(url)

            if (type == LastLocation::class.java)
                throw SharingLocationDisabledException()
            if (type == DriveLink.RESULTSEGMENT_TYPE)
                throw SharingDrivesDisabledException()
            if (type == Drive.SERIALIZABLE_TYPE)
                throw SharingDrivesDisabledException()
        }

        val checkRequestResponse = checkRequestResponse(requestMethod, response)
        // The returned value is whatever setValue hands back, cast unchecked to T, so a wrong type
        // argument fails only where the caller uses the result.
        val content: SerializableToJSON = gson.fromJson<SerializableToJSON>(checkRequestResponse.response, type)
        @Suppress("UNCHECKED_CAST")
        return this.data.setValue(url, content, memoryCacheCutoff) as T
    }

    /**
     * Success means the method's own successHttpResponseCode, not any 2xx. A null response becomes
     * a GroupException with code -1 and the fixed message as its body.
     */
    private fun checkRequestResponse(requestMethod: PassThruRequester.REQUEST_METHOD, response: PassThruRequester.SynchronousResponse?): PassThruRequester.SynchronousResponse {
        if (response == null) {
            throw GroupException(UNDEFINED_SYNCHRONOUS_RESPONSE_CODE, UNDEFINED_SYNCHRONOUS_RESPONSE_MESSAGE)
        } else if (response.httpCode != requestMethod.successHttpResponseCode) {
            throw GroupException(response.httpCode, response.response)
        }

        return response
    }

    companion object {
        @JvmField
        var DEFAULT_NETWORK_CACHE_LIFETIME_MS = TimeUnit.SECONDS.toMillis(1800)
        @JvmStatic
        val NO_CACHE_PARAMS: Map<String, String> = mapOf("cache-control" to "max-age=1")
        val UNDEFINED_SYNCHRONOUS_RESPONSE_CODE = -1
        val UNDEFINED_SYNCHRONOUS_RESPONSE_MESSAGE = "Undefined network response"
        val DEFAULT_LAST_MEMBER_LOCATION_CACHE_LIFETIME_MS = TimeUnit.MINUTES.toMillis(1)
        /**
         * Assigning a new pattern also rebuilds NO_CACHE_REGEX, so the two stay in step.
         * Regex.matches needs the whole URL to match, which is why the pattern has .* at both
         * ends.
         */
        var NO_CACHE_URL_REGEX = ".*api/v1/usergroups.*"
            set(NO_CACHE_URL_REGEX) {
                field = NO_CACHE_URL_REGEX
                NO_CACHE_REGEX = Regex(NO_CACHE_URL_REGEX)
            }
        var NO_CACHE_REGEX = Regex(NO_CACHE_URL_REGEX)
            private set

        var FRESH_NETWORK_CACHE_LIFESPAN = TimeUnit.SECONDS.toMillis(0)

        // Endpoint returns a 403 status code when the current user is in a group that has disable sharing enabled.
        const val SHARING_DISABLED_HTTP_STATUS_CODE = 403

        @JvmStatic
        fun subscribeLinkedGroupObject(mgr: GroupNetworkManager, url: String, type: Type, emitter: ObservableEmitter<SerializableToJSON?>) {
            emitLinkedGroupObject(mgr, url, type, emitter)
        }

        /**
         * Emits exactly one value and then completes, or emits only an error. It uses the
         * two-argument overload, so the default lifetimes apply and cacheBypass is true.
         */
        private fun emitLinkedGroupObject(mgr: GroupNetworkManager, url: String, type: Type, emitter: ObservableEmitter<SerializableToJSON?>) {
            try {
                emitter.onNext(mgr.getLinkedGroupObject<SerializableToJSON>(url, type))
                emitter.onComplete()
            } catch (e: Exception) {
                emitter.onError(e)
            }
        }
    }
}
