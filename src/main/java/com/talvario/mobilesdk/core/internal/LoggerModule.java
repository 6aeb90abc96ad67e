/*
 * Dagger factory for LoggerImpl, reached through a shared factory instance held in Holder.
 */
package com.talvario.mobilesdk.core.internal;

import dagger.internal.Factory;

public final class LoggerModule implements Factory {

    public static final class Holder {
        private static final LoggerModule instance = new LoggerModule();

        private Holder() {}

        public static LoggerModule getInstance() {
            return instance;
        }
    }

    /**
     * Always returns the one Holder instance.
     */
    public static LoggerModule create() {
        return Holder.getInstance();
    }

    public static LoggerImpl provideLogger() {
        return new LoggerImpl();
    }

    public final LoggerImpl providesLoggerImpl() {
        return new LoggerImpl();
    }

    @Override
    public final Object get() {
        // Builds a new LoggerImpl on every call, and the three builders here never share an
        // instance.
        return new LoggerImpl();
    }
}
