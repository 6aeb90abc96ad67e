package app.sensor

import app.network.LogSink

/**
 * The sensor engine's process-wide logger: every call goes to each sink registered with it (the
 * host app registers its own sink when the engine is set up). Java reaches the one instance
 * through [instance]; Kotlin may also call the levels on the class. The fields and the throwable
 * may be left out.
 */
class SdkLogger private constructor() {
    private val sinks = LoggerBroadcaster()

    fun register(listener: LogSink) = sinks.register(listener)

    fun stop() = sinks.stop()

    fun logError(context: String, message: String, fields: Map<String, String> = emptyMap(), throwable: Throwable? = null) =
        sinks.logError(context, message, fields, throwable)

    fun logWarn(context: String, message: String, fields: Map<String, String> = emptyMap(), throwable: Throwable? = null) =
        sinks.logWarn(context, message, fields, throwable)

    fun logInfo(context: String, message: String, fields: Map<String, String> = emptyMap(), throwable: Throwable? = null) =
        sinks.logInfo(context, message, fields, throwable)

    fun logDebug(context: String, message: String, fields: Map<String, String> = emptyMap(), throwable: Throwable? = null) =
        sinks.logDebug(context, message, fields, throwable)

    fun logVerbose(context: String, message: String, fields: Map<String, String> = emptyMap(), throwable: Throwable? = null) =
        sinks.logVerbose(context, message, fields, throwable)

    companion object {
        @JvmField
        val instance: SdkLogger = SdkLogger()

        fun logError(context: String, message: String, fields: Map<String, String> = emptyMap(), throwable: Throwable? = null) =
            instance.logError(context, message, fields, throwable)

        fun logWarn(context: String, message: String, fields: Map<String, String> = emptyMap(), throwable: Throwable? = null) =
            instance.logWarn(context, message, fields, throwable)

        fun logInfo(context: String, message: String, fields: Map<String, String> = emptyMap(), throwable: Throwable? = null) =
            instance.logInfo(context, message, fields, throwable)

        fun logDebug(context: String, message: String, fields: Map<String, String> = emptyMap(), throwable: Throwable? = null) =
            instance.logDebug(context, message, fields, throwable)

        fun logVerbose(context: String, message: String, fields: Map<String, String> = emptyMap(), throwable: Throwable? = null) =
            instance.logVerbose(context, message, fields, throwable)
    }
}
