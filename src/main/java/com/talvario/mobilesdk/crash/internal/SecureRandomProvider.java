/*
 * Supplies SecureRandom instances: the static provide() builds a new one per call from
 * SeededRandomSource and rejects null, and get() forwards to it.
 */
package com.talvario.mobilesdk.crash.internal;

import dagger.internal.Preconditions;

import java.security.SecureRandom;

public final class SecureRandomProvider implements dagger.internal.Factory {
    @Override
    public SecureRandom get() {
        return provide();
    }

    /**
     * Returns one shared factory; the Holder class is initialised on first use, so the instance is
     * created lazily and only once.
     */
    public static SecureRandomProvider create() {
        return Holder.getInstance();
    }

    public static SecureRandom provide() {
        // Seeded by the platform, so generators made at the same moment still differ.
        SecureRandom random = SeededRandomSource.INSTANCE.createSeededRandom();
        Preconditions.checkNotNullFromProvides(random);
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
