/*
 * One suspending call, requestTow, whose id and extras both default to null.
 */
package com.talvario.mobilesdk.crash.api.roadside

interface TowService {
    suspend fun requestTow(id: String? = null, extras: Map<String, Any>? = null)
}
