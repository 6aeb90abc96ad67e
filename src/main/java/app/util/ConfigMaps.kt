package app.util

/** Reads the configuration map's value under [key] as an Int, or null when absent or not numeric. */
fun Map<String, *>.asInt(key: String): Int? = this[key].asIntOrNull()
