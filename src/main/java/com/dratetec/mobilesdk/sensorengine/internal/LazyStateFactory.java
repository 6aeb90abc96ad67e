package com.dratetec.mobilesdk.sensorengine.internal;

import app.sensor.SensorEngineInitializer;

import kotlin.jvm.functions.Function0;

/**
 * The initializer's state on first read: the sensor-flow wrapper from its provider (the remote
 * configuration is then handed to it).
 */
public final class LazyStateFactory implements Function0<Object> {
    private final SensorEngineInitializer owner;

    public LazyStateFactory(SensorEngineInitializer owner) {
        this.owner = owner;
    }

    @Override
    public Object invoke() {
        return owner.sensorFlowWrapperProvider.get();
    }
}
