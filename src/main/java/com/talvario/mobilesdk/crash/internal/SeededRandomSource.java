package com.talvario.mobilesdk.crash.internal;

import java.security.SecureRandom;

public final class SeededRandomSource {
    public static final SeededRandomSource INSTANCE = new SeededRandomSource();

    private SeededRandomSource() {
    }

    /**
     * Returns a generator seeded by the platform's own entropy source.
     */
    public final SecureRandom createSeededRandom() {
        return new SecureRandom();
    }
}
