package com.talvario.drivewell.app.configuration;

import Y3.b_2;

import callbacks.ResultConsumer;

public interface ConfigProvider {
    /**
     * Blocking fetch; it returns null when no configuration was obtained.
     */
    ClientConfiguration fetchConfiguration();

    b_2 fetchConfiguration(ResultConsumer onResult, ResultConsumer onError);

    /**
     * Tells callers whether the blocking fetch may run on the main thread.
     */
    boolean fetchIsSafeForMainthread();

    ClientConfiguration getCachedConfiguration();

    boolean saveConfiguration(ClientConfiguration clientConfiguration);
}
