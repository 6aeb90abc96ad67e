/*
 * Interface with one call that logs the current time, taking and returning nothing.
 */
package com.talvario.sdk.internal.engine

import com.talvario.sdk.CLog
import com.talvario.sdk.internal.types.FilterEngineException


interface FeTimeLogger {
    fun logCurrentTime()
}
