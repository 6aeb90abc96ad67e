/*
 * Holds one SHA-256 MessageDigest created at construction and returns that same instance from
 * getDigest; if the algorithm lookup fails, the constructor rethrows the checked exception
 * unwrapped.
 */
package com.talvario.mobilesdk.core.internal;

import kotlin.jvm.internal.Intrinsics;

import java.security.MessageDigest;

public final class DigestHolder implements Crypto {
    private final MessageDigest digest;

    public DigestHolder() {
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            Intrinsics.checkNotNullExpressionValue(digest, "getInstance(...)");
            this.digest = digest;
        } catch (Throwable thrown) {
            // sneakyThrow throws the original exception itself; the throw keyword only lets the
            // compiler see that this path ends.
            throw sneakyThrow(thrown);
        }
    }

    public static void init() {
    }

    @Override
    public MessageDigest getDigest() {
        return this.digest;
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
