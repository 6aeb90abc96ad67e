package com.talvario.sdk;

import java.security.SecureRandom;
import java.util.Random;

/**
 * Shared random source (jitter for retries and pokes).
 */
public final class MathUtil {
    private static final Random RANDOM = new SecureRandom();

    private MathUtil() {
    }

    public static Random getRandom() {
        return RANDOM;
    }
}
