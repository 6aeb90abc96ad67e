/*
 * Wraps a TowService so that each requestTow call runs inside slogged, with the event logger, the
 * call name and the arguments as strings.
 */
package com.talvario.mobilesdk.crash.internal

import com.talvario.mobilesdk.crash.api.roadside.TowService
import com.talvario.mobilesdk.internalcoreapi.internal.EventLogger
import com.talvario.mobilesdk.internalcoreapi.internal.slogged
import com.talvario.mobilesdk.util.internal.toStringOrNull

internal class TowServiceLogger(
    private val delegate: TowService,
    private val apiLogger: EventLogger,
) : TowService {
  override suspend fun requestTow(crashId: String?, extras: Map<String, Any>?) {
    // Arguments are turned into strings with toStringOrNull only for logging; the delegate still
    // receives the original values.
    val args =
        mapOf(
            "crashId" to crashId.toStringOrNull(),
            "extras" to extras.toStringOrNull(),
        )
    return slogged(apiLogger, "requestTow", args) { delegate.requestTow(crashId, extras) }
  }
}
