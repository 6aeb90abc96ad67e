/*
 * Supplies Gson from SdkModule.Companion.getGson. It needs no inputs and is reached through one
 * shared factory object.
 */
package com.talvario.sdk.internal.di;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

import com.google.gson.Gson;

public final class SdkModule_Companion_GetGsonFactory implements Factory {
    @Override
    public Gson get() {
        return getGson();
    }

    /**
     * Always returns INSTANCE, so every create() call yields the same factory.
     */
    public static SdkModule_Companion_GetGsonFactory create() {
        return InstanceHolder.getInstance();
    }

    public static Gson getGson() {
        Gson gson = SdkModule.Companion.getGson();
        Preconditions.checkNotNullFromProvides(gson);
        return gson;
    }

    /**
     * Lazy holder: the JVM builds INSTANCE when this class is first initialized, which happens on
     * the first getInstance call rather than when the outer factory loads.
     */
    public abstract static class InstanceHolder {
        private static final SdkModule_Companion_GetGsonFactory INSTANCE = new SdkModule_Companion_GetGsonFactory();

        public static SdkModule_Companion_GetGsonFactory getInstance() {
            return INSTANCE;
        }
    }
}
