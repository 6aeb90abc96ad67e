/*
 * Decrypts a Base64 string with an AES-GCM key kept in the Android key store and returns the UTF-8
 * plain text. transform decodes the Base64, then decrypt splits the bytes into IV and cipher text,
 * and the cipher checks the 128-bit tag before it hands back the plain bytes.
 */
package com.talvario.mobilesdk.core.internal

import android.util.Base64
import java.nio.ByteBuffer
import java.security.KeyStore
import javax.crypto.Cipher
import javax.crypto.spec.GCMParameterSpec
import javax.inject.Inject

class AndroidKeyStoreCipher @Inject constructor() : StringTransform {
    override fun transform(encrypted: String): String {
        return Base64.decode(encrypted, Base64.NO_WRAP).decrypt().toString(Charsets.UTF_8)
    }

    private fun ByteArray.decrypt(): ByteArray {
        val cipher = Cipher.getInstance(TRANSFORMATION)
        val keyStore = KeyStore.getInstance(KEYSTORE_PROVIDER)
            ?: throw Exception("Key store is null")
        // The Android key store must be loaded before getKey can read entries from it.
        keyStore.load(null)
        val secretKey = keyStore.getKey(KEY_ALIAS, null)
        // Layout: one byte IV length, the IV, then the cipher text
        val byteBuffer = ByteBuffer.wrap(copyOf())
        // The first byte gives the IV length. With 12, the next 12 bytes are the IV and all the
        // remaining bytes go to the cipher.
        val iv = ByteArray(byteBuffer.get().toInt())
        byteBuffer.get(iv)
        val cipherBytes = ByteArray(byteBuffer.remaining())
        byteBuffer.get(cipherBytes)
        cipher.init(Cipher.DECRYPT_MODE, secretKey, GCMParameterSpec(TAG_LENGTH, iv))
        return cipher.doFinal(cipherBytes)
    }

    companion object {
        private const val TRANSFORMATION = "AES/GCM/NoPadding"
        private const val TAG_LENGTH = 128
        private const val KEYSTORE_PROVIDER = "AndroidKeyStore"
        private const val KEY_ALIAS = "CMT_USER_SECRET_KEY_ALIAS"
    }
}
