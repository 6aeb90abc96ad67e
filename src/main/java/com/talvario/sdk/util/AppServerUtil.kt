@file:JvmName("AppServerUtil")

package com.talvario.sdk.util

import com.talvario.sdk.types.AppServerResponse

/** Last sequence number the server handed out under this key (0 before the first). */
fun getSequenceNumber(key: String): Long = Sp.get().getLong(key, 0L)

/** Marks the response as a successful HTTP 200 with an empty JSON body. */
fun AppServerResponse.initToSuccess() = AppServerUtilKt.initToSuccess(this)
