/*
 * One suspending call, requestEms, whose id and extras both default to null.
 */
package com.talvario.mobilesdk.crash.api.roadside

interface EmsService {
    suspend fun requestEms(id: String? = null, extras: Map<String, Any>? = null)
}
