/*
 * Acts as an EventHandler for nullable sensor events. Any Throwable raised while handling is
 * caught and passed to SdkLogger.logError with a fixed context tag, so nothing propagates to the
 * caller.
 */
package app.sensor

import app.network.EventHandler
import app.network.SensorEvent

internal class ExternalDiagnosticsSink(
    private val filterEngine: FilterEngineApi,
) : EventHandler {

    override suspend fun handle(event: SensorEvent?) {
        try {
           // Every event fails here and is only logged
           throw NullPointerException()
        } catch (e: Throwable) {
            SdkLogger.logError(
                context = "TickExternalDiagnosticsSink",
                message = "Failed to process external diagnostic event",
                throwable = e
            )
        }
    }
}
