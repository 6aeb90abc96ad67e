package com.talvario.mobilesdk.crash.internal;

import E3.M_2;

import java.security.SecureRandom;

/**
 * Unscoped: each get() or provide() returns a new SecureRandom, while create() returns the one
 * shared factory instance.
 */
public final class SecureRandomProvider implements U3.c_2 {
    @Override
    public SecureRandom get() {
        return provide();
    }

    public static SecureRandomProvider create() {
        return Holder.getInstance();
    }

    public static SecureRandom provide() {
        // Seeded from the current time; generators made within the same millisecond get identical
        // seed bytes.
        SecureRandom random = SeededRandomSource.INSTANCE.createSeededRandom();
        M_2.m0(random);
        return random;
    }

    public static final class Holder {
        private static final SecureRandomProvider INSTANCE = new SecureRandomProvider();

        private Holder() {
        }

        public static SecureRandomProvider getInstance() {
            return INSTANCE;
        }
    }
}
