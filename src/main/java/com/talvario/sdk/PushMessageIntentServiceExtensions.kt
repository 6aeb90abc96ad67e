@file:JvmName("PushMessageIntentServiceExtensions")

package com.talvario.sdk

import com.google.firebase.messaging.RemoteMessage

/** Kotlin face of [PushMessageIntentServiceKt.getRemoteAction]. */
fun getRemoteAction(message: RemoteMessage): RemoteAction? = PushMessageIntentServiceKt.getRemoteAction(message)
