package app.util

/**
 * Reads one value of the engine's remote configuration map as a Boolean: a Boolean as it is, the
 * strings "true"/"false" (any case) parsed, anything else (absent included) null.
 */
fun Any?.asBooleanOrNull(): Boolean? = when (this) {
    is Boolean -> this
    is String -> this.toBooleanStrictOrNull() ?: when (this.lowercase()) {
        "true" -> true
        "false" -> false
        else -> null
    }
    else -> null
}

/**
 * Reads one value of the engine's remote configuration map as an Int: any Number converted, a
 * numeric string parsed, anything else (absent included) null.
 */
fun Any?.asIntOrNull(): Int? = when (this) {
    is Number -> this.toInt()
    is String -> this.trim().toIntOrNull()
    else -> null
}

/** A missing flag counts as set: null reads as true. */
fun Boolean?.orTrue(): Boolean = this ?: true
