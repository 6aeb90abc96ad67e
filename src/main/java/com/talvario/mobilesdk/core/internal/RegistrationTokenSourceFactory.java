/*
 * Supplies DeviceIdUsageLoggerImpl to the dependency graph, building a new one on each get() from
 * a device-id factory and an app-info manager.
 */
package com.talvario.mobilesdk.core.internal;

import dagger.internal.Factory;

import javax.inject.Provider;

import com.talvario.mobilesdk.core.api.appinfo.AppInfoManager;

public final class RegistrationTokenSourceFactory implements Factory {

    private final Provider appInfoManagerProvider;

    private final Provider deviceIdFactoryProvider;

    /**
     * The first provider goes to the device-id field and the second to the app-info field, the
     * reverse of the field order above, so callers must pass the device-id provider first.
     */
    public RegistrationTokenSourceFactory(Provider lazyProvider, Provider lazyProvider2) {
        this.deviceIdFactoryProvider = lazyProvider;
        this.appInfoManagerProvider = lazyProvider2;
    }

    @Override
    public final DeviceIdUsageLoggerImpl get() {
        return create((DeviceIdFactory) deviceIdFactoryProvider.get(), (AppInfoManager) appInfoManagerProvider.get());
    }

    public static RegistrationTokenSourceFactory create(Provider lazyProvider, Provider lazyProvider2) {
        return new RegistrationTokenSourceFactory(lazyProvider, lazyProvider2);
    }

    public static DeviceIdUsageLoggerImpl create(DeviceIdFactory deviceIdFactory, AppInfoManager appInfoManager) {
        return new DeviceIdUsageLoggerImpl(deviceIdFactory, appInfoManager);
    }
}
