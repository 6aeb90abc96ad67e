package app.sensor

import com.google.gson.reflect.TypeToken

/**
 * Parses a JSON object into a map with the holder's Gson (CollectorSink's sensor flow config).
 * Malformed JSON throws JsonSyntaxException; a JSON null gives an empty map.
 */
fun GsonHolder.parseJsonToMap(json: String): Map<String, Any?> =
    gson.fromJson<Map<String, Any?>>(json, object : TypeToken<Map<String, Any?>>() {}.type).orEmpty()
