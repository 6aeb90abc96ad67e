/*
 * Publishes the current active drive detector as a one-entry map to collectors. publish reads
 * Configuration and emits into a private mutable shared flow. getEffectiveConfig exposes only a
 * read-only view of that same flow, so publish is the sole way values enter it.
 */
package com.talvario.sdk.internal.config;


import kotlin.jvm.internal.Intrinsics;

import com.talvario.sdk.types.Configuration;

import kotlin.Pair;
import kotlin.collections.MapsKt;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;

import java.util.Map;

public final class ConfigurationFlowImpl implements ConfigurationFlow, ConfigurationPublisher {
    private final Configuration configuration;
    private final MutableSharedFlow<Map<String, Object>> configChangeFlow;
    private final SharedFlow<Map<String, Object>> configFlow;

    public ConfigurationFlowImpl(Configuration configuration) {
        Intrinsics.checkNotNullParameter(configuration, "configuration");
        this.configuration = configuration;
        // Buffer of one; the oldest value is dropped on overflow.
        MutableSharedFlow<Map<String, Object>> sharedFlow = SharedFlowKt.MutableSharedFlow(1, 0, BufferOverflow.DROP_OLDEST);
        this.configChangeFlow = sharedFlow;
        // A replay of one lets a late collector receive the last published map at once; before the
        // first publish, a collector receives nothing.
        this.configFlow = FlowKt.asSharedFlow(sharedFlow);
    }

    @Override
    public SharedFlow<Map<String, Object>> getEffectiveConfig() {
        return this.configFlow;
    }

    @Override
    public void publish() {
        // With DROP_OLDEST, tryEmit never suspends or fails, and a newer map replaces the held
        // one; the detector value is read at the moment of each call.
        this.configChangeFlow.tryEmit(
                MapsKt.<String, Object>mapOf(
                        new Pair<>(
                                ConfigurationPropertiesKt.ACTIVE_DRIVE_DETECTOR,
                                configuration.getActiveDriveDetector()))
        );
    }
}
