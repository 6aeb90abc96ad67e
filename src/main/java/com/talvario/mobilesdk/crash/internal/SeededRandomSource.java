package com.talvario.mobilesdk.crash.internal;

import kotlin.jvm.internal.Intrinsics;

import java.security.SecureRandom;

public final class SeededRandomSource {
    public static final SeededRandomSource INSTANCE = new SeededRandomSource();

    private SeededRandomSource() {
    }

    /**
     * Seeds the generator from the decimal digits of the current wall-clock millis encoded as
     * UTF-8, e.g. 1700000000000 gives 13 ASCII bytes.
     */
    public final SecureRandom createSeededRandom() {
        byte[] seedInput = String.valueOf(System.currentTimeMillis()).getBytes(kotlin.text.Charsets.UTF_8);
        Intrinsics.checkNotNullExpressionValue(seedInput, "getBytes(...)");
        return new SecureRandom(seedInput);
    }
}
