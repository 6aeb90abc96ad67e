/*
 * Converts each JSON string into a map and forwards it downstream. Blank input becomes an empty
 * map. JSON that fails with a syntax error is logged verbosely and also becomes an empty map,
 * while other exceptions propagate.
 */
package app.sensor

import com.google.gson.JsonSyntaxException
import kotlinx.coroutines.flow.FlowCollector

class CollectorSink(
    private val downstream: FlowCollector<Any?>,
    private val sensorConfig: SensorEngineInitializer
) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        val json = value
        val config = if (json.isNullOrBlank()) emptyMap<String, Any?>()
        else try {
            // Entries with null values are dropped, so {"a":1,"b":null} forwards only key a.
            sensorConfig.parser.parseJsonToMap(json).mapNotNull { (k, v) -> v?.let { k to it } }.toMap()
        } catch (e: JsonSyntaxException) {
            SdkLogger.instance.logVerbose(
                GsonHolder::class.java.simpleName,
                "Malformed sensor flow json config",
                mapOf("json" to json), e
            )
            emptyMap<String, Any?>()
        }
        downstream.emit(config)
    }
}
