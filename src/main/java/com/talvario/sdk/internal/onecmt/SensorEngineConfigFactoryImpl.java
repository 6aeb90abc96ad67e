/*
 * Builds a SensorEngineConfiguration from the service configuration and internal config extensions
 * held since construction. Each create() call reads the endpoint again and converts the
 * extensions, so later changes to either object show up in the next configuration.
 */
package com.talvario.sdk.internal.onecmt;

import kotlin.jvm.internal.Intrinsics;

import app.network.OneCmtMode;
import app.network.SensorEngineConfiguration;

import com.talvario.sdk.InternalConfigExtensions;
import com.talvario.sdk.InternalConfigExtensionsKt;
import com.talvario.sdk.types.ServiceConfiguration;
import com.dratetec.mobilesdk.sensorengineinterface.internal.EngineSettings;

public final class SensorEngineConfigFactoryImpl implements SensorEngineConfigFactory {

    private final ServiceConfiguration serviceConfiguration;
    private final InternalConfigExtensions internalConfigExtensions;

    public SensorEngineConfigFactoryImpl(
        ServiceConfiguration serviceConfiguration,
        InternalConfigExtensions internalConfigExtensions
    ) {
        Intrinsics.checkNotNullParameter(serviceConfiguration, "serviceConfiguration");
        Intrinsics.checkNotNullParameter(internalConfigExtensions, "internalConfigExtensions");
        this.serviceConfiguration = serviceConfiguration;
        this.internalConfigExtensions = internalConfigExtensions;
    }

    @Override
    public SensorEngineConfiguration create() {
        String endpoint = serviceConfiguration.getEndpoint();
        // Throws at once if getEndpoint returns null, rather than placing null in the engine
        // configuration.
        Intrinsics.checkNotNullExpressionValue(endpoint, "getEndpoint(...)");

        // EngineSettings.NONE and a new OneCmtMode are fixed for every call; only the endpoint and
        // upload configuration depend on the inputs.
        return new SensorEngineConfiguration(
            endpoint,
            EngineSettings.NONE,
            new OneCmtMode(),
            InternalConfigExtensionsKt.toSensorEngineUploadConfiguration(internalConfigExtensions)
        );
    }

}
