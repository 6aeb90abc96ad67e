/*
 * Reads the legacy session id and user id from SharedPreferences, decrypts the id through the
 * StringTransform, saves a SessionToken built from them to the session store and then deletes the
 * three legacy keys. It returns false, and changes nothing, when either value is missing or empty.
 */
package com.talvario.mobilesdk.core.internal.session.migration

import android.content.SharedPreferences
import com.talvario.mobilesdk.core.internal.FlagSource
import com.talvario.mobilesdk.core.internal.LogFacade
import com.talvario.mobilesdk.core.internal.SessionToken
import com.talvario.mobilesdk.core.internal.SessionTokenMapper
import com.talvario.mobilesdk.core.internal.SessionTokenStore
import com.talvario.mobilesdk.core.internal.StringTransform
import com.talvario.mobilesdk.util.internal.DispatcherProvider
import kotlinx.coroutines.withContext

/**
 * Moves a session kept by the legacy SDK in its SharedPreferences (session id encrypted with the
 * keystore key) into the session table, then removes the legacy entries. getFlag tells whether a
 * session was moved.
 */
class MigrationRunner(
    private val sessionTokenStore: SessionTokenStore,
    private val legacyPreferences: SharedPreferences,
    private val cipher: StringTransform,
    private val dispatchers: DispatcherProvider,
) : FlagSource {

    override suspend fun getFlag(): Boolean = withContext(dispatchers.defaultDispatcher()) {
        val encryptedSessionId = legacyPreferences.getString(SESSION_ID_KEY, null)
        val userId = legacyPreferences.getString(USER_ID_KEY, null)
        // Both values are required; for example, a stored user id with no session id returns false
        // and leaves the preferences untouched.
        if (encryptedSessionId.isNullOrEmpty() || userId.isNullOrEmpty()) {
            return@withContext false
        }
        try {
            val sessionId = cipher.transform(encryptedSessionId)
            val shortUserId = legacyPreferences.getLong(SHORT_USER_ID_KEY, 0L)
            // The legacy data holds no refresh token, so the token is stored with a null refresh
            // token and no extra fields; a missing short user id reads as 0.
            sessionTokenStore.saveToken(SessionTokenMapper.toEntity(SessionToken(sessionId, null, userId, shortUserId, emptyMap<String, Any>())))
            // The keys are removed only after decrypting and saving have both returned, so a
            // failure in either leaves them in place; commit writes synchronously.
            legacyPreferences.edit().remove(SESSION_ID_KEY).remove(USER_ID_KEY).remove(SHORT_USER_ID_KEY).commit()
            true
        } catch (e: Exception) {
            // A failure is logged and returned as false rather than thrown, so Migrator still
            // moves on to the device id step.
            LogFacade.INSTANCE.logError(TAG, "Legacy session migration failed", emptyMap(), e)
            false
        }
    }

    private companion object {
        const val TAG = "SessionMigration"
        const val SESSION_ID_KEY = "session_id"
        const val USER_ID_KEY = "user_id"
        const val SHORT_USER_ID_KEY = "short_user_id"
    }
}
