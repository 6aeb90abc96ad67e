@file:JvmName("UserSessionId")

package com.talvario.sdk

import android.content.Context
import java.security.MessageDigest

/**
 * An id of the current login session for analytics events: the first 16 hex digits of the SHA-256
 * of the backend session id (the secret itself never leaves the SDK), or null when logged out or
 * before the SDK is initialized.
 */
fun Context.getUserSessionId(): String? = runCatching {
    val sessionId = SdkComponentImpl.instance.secretsProvider.sessionId ?: return@runCatching null
    MessageDigest.getInstance("SHA-256").digest(sessionId.toByteArray(Charsets.UTF_8))
        .joinToString("") { "%02x".format(it) }
        .take(16)
}.getOrNull()
