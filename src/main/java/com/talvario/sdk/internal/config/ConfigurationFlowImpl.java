package com.talvario.sdk.internal.config;

import app.sensor.CloseableUtils;
import app.sensor.Intrinsics;

import com.talvario.sdk.types.Configuration;

import kotlin.Pair;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.M_2;
import kotlinx.coroutines.flow.O_2;
import kotlinx.coroutines.flow.h_2;
import kotlinx.coroutines.flow.j_2;

/**
 * Holds one configuration and replays its derived map to collectors as each publish happens.
 */
public final class ConfigurationFlowImpl implements ConfigurationFlow, ConfigurationPublisher {
    private final Configuration configuration;
    private final M_2 configChangeFlow;
    private final h_2 configFlow;

    public ConfigurationFlowImpl(Configuration configuration) {
        Intrinsics.checkNotNullParameter(configuration, "configuration");
        this.configuration = configuration;
        // Buffer of one; the oldest value is dropped on overflow.
        M_2 sharedFlow = j_2.a(1, 0, BufferOverflow.DROP_OLDEST);
        this.configChangeFlow = sharedFlow;
        // Collectors receive this wrapper, so they can read values but cannot emit into the
        // stream.
        this.configFlow = new O_2(sharedFlow);
    }

    @Override
    public h_2 getEffectiveConfig() {
        return this.configFlow;
    }

    @Override
    public void publish() {
        this.configChangeFlow.c(
                CloseableUtils.mapOf(
                        new Pair<>(
                                ConfigurationPropertiesKt.ACTIVE_DRIVE_DETECTOR,
                                configuration.getActiveDriveDetector()))
        );
    }
}
