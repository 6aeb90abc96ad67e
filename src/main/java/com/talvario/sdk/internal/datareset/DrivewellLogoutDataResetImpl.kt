/*
 * Watches the authentication state flow and, for each LoggedOut value it emits, wipes locally held
 * data: the pass-through HTTP cache, the OkHttp cache, the injected shared preferences and the
 * phone-only Wi-Fi suppressor's state. Collection lives in the scope given to runIn and stops when
 * that scope is cancelled.
 */
package com.talvario.sdk.internal.datareset

import android.content.SharedPreferences
import com.talvario.mobilesdk.core.api.auth.AuthenticationManager
import com.talvario.mobilesdk.core.api.auth.model.AuthenticationState
import com.talvario.sdk.CLog
import com.talvario.sdk.OkHttpClientCacheClearer
import com.talvario.sdk.PassThruRequester
import com.talvario.sdk.internal.di.SpSharedPreferences
import com.talvario.sdk.internal.phoneonly.PhoneOnlyWiFiSuppressor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * Clears SDK-stored data when the Drivewell authentication state becomes [AuthenticationState.LoggedOut].
 */
internal class DrivewellLogoutDataResetImpl(
    private val authenticationManager: AuthenticationManager,
    private val passThruRequester: PassThruRequester,
    @SpSharedPreferences private val sharedPrefs: SharedPreferences,
    private val okHttpClientCacheClearer: OkHttpClientCacheClearer,
    private val phoneOnlyWiFiSuppressor: PhoneOnlyWiFiSuppressor,
) : LogoutDataReset {

    /**
     * Catching Throwable here keeps a cache failure from stopping the later reset steps. The
     * failure is logged instead.
     */
    private fun clearPassThruHttpCache() {
        try {
            passThruRequester.clearHttpCache()
            CLog.v(TAG, "PassThruRequester cleared HttpCache")
        } catch (t: Throwable) {
            CLog.e(TAG, "deauthorize: failed to clear PassThru HTTP cache", t)
        }
    }

    private fun clearOkHttpCache() {
        try {
            okHttpClientCacheClearer.clearCache()
            CLog.v(TAG, "Cleared OkHttp cache")
        } catch (t: Throwable) {
            CLog.e(TAG, "deauthorize: failed to clear OkHttp cache", t)
        }
    }

    private fun clearSharedPreferences() {
        // apply empties the in-memory preferences at once and writes to disk in the background.
        sharedPrefs.edit().clear().apply()

        CLog.i(TAG, "deauthorize: shared preferences cleared")
    }

    /**
     * Each call starts another collector, so calling it twice makes every logout trigger the reset
     * twice.
     */
    override fun runIn(scope: CoroutineScope) {
        authenticationManager.getState()
            .filter { it is AuthenticationState.LoggedOut }
            .onEach {
                // The two cache clears run first and are guarded. The preference and suppressor
                // clears are not wrapped in try/catch.
                clearPassThruHttpCache()
                clearOkHttpCache()
                clearSharedPreferences()
                phoneOnlyWiFiSuppressor.clear()
            }
            .launchIn(scope)
    }

    companion object {
        private const val TAG = "DrivewellLogoutDataResetImpl"
    }
}
