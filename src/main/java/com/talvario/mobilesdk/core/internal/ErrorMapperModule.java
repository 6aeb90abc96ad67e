/*
 * Dagger factory for ErrorMapper, with a shared factory instance held in Holder.
 */
package com.talvario.mobilesdk.core.internal;

import dagger.internal.Factory;

public final class ErrorMapperModule implements Factory {

    public static final class Holder {
        /**
         * Built when Holder is first loaded, on the first create call.
         */
        private static final ErrorMapperModule instance = new ErrorMapperModule();

        private Holder() {}

        public static ErrorMapperModule getInstance() {
            return instance;
        }
    }

    public static ErrorMapperModule create() {
        return Holder.getInstance();
    }

    public static ErrorMapper provideErrorMapper() {
        return new ErrorMapper();
    }

    public final ErrorMapper providesErrorMapperImpl() {
        return new ErrorMapper();
    }

    @Override
    public final Object get() {
        return new ErrorMapper();
    }
}
