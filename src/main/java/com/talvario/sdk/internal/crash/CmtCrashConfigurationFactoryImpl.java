/*
 * Builds a CrashAssistConfig from the endpoint held in ServiceConfiguration.
 */
package com.talvario.sdk.internal.crash;

import kotlin.jvm.internal.Intrinsics;

import com.talvario.mobilesdk.crash.internal.CrashAssistConfig;
import com.talvario.sdk.types.ServiceConfiguration;

public final class CmtCrashConfigurationFactoryImpl implements CmtCrashConfigurationFactory {

    private final ServiceConfiguration serviceConfiguration;

    public CmtCrashConfigurationFactoryImpl(ServiceConfiguration serviceConfiguration) {
        Intrinsics.checkNotNullParameter(
                serviceConfiguration, "serviceConfiguration");
        this.serviceConfiguration = serviceConfiguration;
    }

    @Override
    public CrashAssistConfig create() {
        // The endpoint is read on every create call, so each config reflects the value at that
        // moment; a null endpoint throws before any config is built.
        String endpoint = this.serviceConfiguration.getEndpoint();
        Intrinsics.checkNotNullExpressionValue(endpoint, "getEndpoint(...)");
        return new CrashAssistConfig(endpoint);
    }
}
