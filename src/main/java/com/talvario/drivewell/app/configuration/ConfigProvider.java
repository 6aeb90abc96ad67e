/*
 * Source of a ClientConfiguration that the manager registers per ConfigType. It offers a blocking
 * fetch, a callback fetch returning a Disposable, the cached copy, and a save.
 */
package com.talvario.drivewell.app.configuration;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public interface ConfigProvider {
    ClientConfiguration fetchConfiguration();

    Disposable fetchConfiguration(Consumer onResult, Consumer onError);

    boolean fetchIsSafeForMainthread();

    ClientConfiguration getCachedConfiguration();

    boolean saveConfiguration(ClientConfiguration clientConfiguration);
}
