/*
 * Implements ApiLogger by sending each entry to LogFacade under the constructor's tag, with a
 * suffix on the name for each kind: > for logInfo, @ for logValue, < for logValueWithKey, and
 * CANCELLED or FAILED for errors. Each entry's argument map also gains a function_name key.
 */
package com.talvario.mobilesdk.core.internal.apilog

import com.talvario.mobilesdk.core.internal.ApiLogger
import com.talvario.mobilesdk.core.internal.LogFacade
import java.util.concurrent.CancellationException

internal class TaggedApiLogger(
    private val tag: String,
) : ApiLogger {
    override fun getTag() = "?"

    /**
     * A null formatLog drops the entry; otherwise the formatted value is stored in the map under
     * @.
     */
    override fun <T> logValueWithKey(name: String, args: Map<String, String>, value: T, formatLog: ((T) -> String)?) {
        formatLog?.let { LogFacade.INSTANCE.logDebug(tag, "$name <", buildArgs(name, it(value), args), null) }
    }

    override fun <T> getLogStore(): ((T) -> String) = ::formatValue

    private fun formatValue(value: Any?): String =
        when (value) {
            null -> "(null)"
            Unit -> ""
            else -> value.toString()
        }

    override fun <T> logValue(name: String, args: Map<String, String>, value: T, formatLog: ((T) -> String)?) {
        formatLog?.let { LogFacade.INSTANCE.logDebug(tag, "$name @", buildArgs(name, it(value), args), null) }
    }

    override fun logInfo(name: String, args: Map<String, String>) {
        LogFacade.INSTANCE.logDebug(tag, "$name >", args.withFunctionName(name), null)
    }

    override fun logError(name: String, args: Map<String, String>, error: Throwable) {
        val mergedArgs = args.withFunctionName(name)
        // Coroutine cancellation on the JVM throws this exception type, so it is logged at debug
        // level without the throwable instead of as a failure.
        when (error) {
            is CancellationException -> LogFacade.INSTANCE.logDebug(tag, "$name CANCELLED", mergedArgs, null)
            else -> LogFacade.INSTANCE.logError(tag, "$name FAILED", mergedArgs, error)
        }
    }

    private fun Map<String, String>.withFunctionName(name: String) =
        this + ("function_name" to name)

    /**
     * function_name and @ are written last and override equal keys from args; for example, args
     * {pin=x}, name login and formatted ok give {pin=x, function_name=login, @=ok}.
     */
    private fun buildArgs(name: String, formatted: String, args: Map<String, String>) =
        if (args.isEmpty()) {
            mapOf("function_name" to name, "@" to formatted)
        } else {
            args.toMutableMap().apply {
                putAll(mapOf("function_name" to name, "@" to formatted))
            }
        }
}
