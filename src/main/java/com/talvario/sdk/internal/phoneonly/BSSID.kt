/*
 * Wraps an access point identifier whose toString keeps only its first eight characters.
 */
package com.talvario.sdk.internal.phoneonly

@JvmInline
value class BSSID(
    val value: String = "",
) {
    override fun toString(): String {
        return value.shortenValue()
    }

    private fun String.shortenValue(): String {
        return this.take(8)
    }
}
