@file:JvmName("SessionIdExtensions")

package com.talvario.sdk.security

import com.talvario.mobilesdk.core.api.auth.model.AuthenticationState

/** Kotlin face of [SessionIdUtils.requireSessionId]. */
fun AuthenticationState.LoggedIn.requireSessionId(): String = SessionIdUtils.requireSessionId(this)
