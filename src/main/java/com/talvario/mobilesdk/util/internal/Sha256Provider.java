/*
 * CryptoProvider that holds one SHA-256 MessageDigest and one AesCbcDecryptor, both created at
 * construction.
 */
package com.talvario.mobilesdk.util.internal;

import kotlin.jvm.internal.Intrinsics;

import java.security.MessageDigest;

public final class Sha256Provider implements CryptoProvider {
    /**
     * A MessageDigest keeps state between update calls, so the shared instance must not be used by
     * several threads at once.
     */
    private final MessageDigest digest;
    private final Decryptor decryptor;

    public Sha256Provider() {
        try {
            MessageDigest instance = MessageDigest.getInstance("SHA-256");
            Intrinsics.checkNotNullExpressionValue(instance, "getInstance(...)");
            this.digest = instance;
            this.decryptor = new AesCbcDecryptor();
        } catch (Throwable e) {
            // Any failure, such as a missing SHA-256 algorithm, leaves the constructor unwrapped.
            throw sneakyThrow(e);
        }
    }

    public static void digestAnnotations() {}


    public MessageDigest getDigest() {
        return this.digest;
    }

    public Decryptor getDecryptor() {
        return this.decryptor;
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
