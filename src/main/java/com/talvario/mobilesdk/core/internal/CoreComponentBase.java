package com.talvario.mobilesdk.core.internal;

import com.talvario.mobilesdk.core.api.appinfo.AppInfoManager;
import com.talvario.mobilesdk.core.internal.appinfo.AppInfoManagerImpl;
import com.talvario.mobilesdk.core.internal.repository.AppInfoRepositoryImpl;

/**
 * Declares four abstract binding methods, each taking a concrete implementation and returning the
 * type it is exposed under, so the graph can hand out, for example, AppInfoManagerImpl wherever
 * AppInfoManager is asked for.
 */
public abstract class CoreComponentBase {
    public abstract DeviceIdFactory createLocalStore(DeviceIdGenerator deviceIdGenerator);

    public abstract AppInfoManager createAppInfoManager(AppInfoManagerImpl appInfoManagerImpl);

    public abstract RegistrationTokenSource createRegistrationTokenSource(DeviceIdUsageLoggerImpl deviceIdUsageLoggerImpl);

    public abstract RemoteRepository createRemoteRepository(AppInfoRepositoryImpl appInfoRepositoryImpl);
}
