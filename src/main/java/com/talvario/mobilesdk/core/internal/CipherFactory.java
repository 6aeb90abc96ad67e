/*
 * Hands out a new AndroidKeyStoreCipher on every get(), createStatic() or createNew() call, while
 * the factory itself is one shared instance.
 */
package com.talvario.mobilesdk.core.internal;

import dagger.internal.Factory;

public final class CipherFactory implements Factory {

    /**
     * The holder class is initialised only on the first getInstance() call, so JVM class loading
     * creates the shared factory lazily and once.
     */
    public static final class SingletonHolder {
        private static final CipherFactory INSTANCE = new CipherFactory();

        private SingletonHolder() {
        }

        public static CipherFactory getInstance() {
            return INSTANCE;
        }
    }

    @Override
    public final Object get() {
        return createNew();
    }

    public static CipherFactory create() {
        return SingletonHolder.getInstance();
    }

    public static AndroidKeyStoreCipher createStatic() {
        return new AndroidKeyStoreCipher();
    }

    public final AndroidKeyStoreCipher createNew() {
        return new AndroidKeyStoreCipher();
    }
}
