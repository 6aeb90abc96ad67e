/*
 * Hashes a string's UTF-8 bytes with the digest from the injected Crypto and returns the result as
 * lowercase hex.
 */
package com.talvario.mobilesdk.core.internal.util

import com.talvario.mobilesdk.core.internal.Crypto
import com.talvario.mobilesdk.core.internal.Hasher

internal class DigestHasher(
    private val crypto: Crypto,
) : Hasher {
    override fun hash(input: String): String {
        val md = crypto.digest
        val blob = input.toByteArray()
        val digest = md.digest(blob)
        return digest.toHex()
    }

    private fun ByteArray.toHex(): String {
        // Negative bytes print unsigned, so -1 gives ff.
        return this.joinToString("") { "%02x".format(it) }
    }
}
