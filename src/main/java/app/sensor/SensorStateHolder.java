/*
 * Keeps the current upload state in a MutableStateFlow. Sensor availability is fixed at
 * construction from hasAccelerometer, while the enabled flag starts at the config's etEnabled and
 * changes through setUploadEnabled.
 */
package app.sensor;

import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import app.network.EnhancedTripRecordingState;


public final class SensorStateHolder implements UploadController {
    public final boolean sensorAvailable;
    public final MutableStateFlow stateFlow;

    public SensorStateHolder(SensorChecker sensorChecker, EngineConfiguration internalConfig) {
        Intrinsics.checkNotNullParameter(sensorChecker, "sensorChecker");
        Intrinsics.checkNotNullParameter(internalConfig, "internalConfig");
        boolean available = sensorChecker.hasAccelerometer();
        this.sensorAvailable = available;
        this.stateFlow = StateFlowKt.MutableStateFlow(new EnhancedTripRecordingState(available, internalConfig.etEnabled));
    }

    @Override
    public final Object setUploadEnabled(boolean isEnabled, Continuation continuation) {
        // Replaces the whole state but carries sensorAvailable over. For example, with no
        // accelerometer, enabling yields a state of false and true. The method returns Unit
        // without suspending.
        this.stateFlow.setValue(new EnhancedTripRecordingState(this.sensorAvailable, isEnabled));
        return kotlin.Unit.INSTANCE;
    }

    @Override
    public final Flow observeUploads() {
        // Returns the mutable flow itself, typed as Flow.
        return this.stateFlow;
    }

    @Override
    public final EnhancedTripRecordingState getConfig() {
        return (EnhancedTripRecordingState) this.stateFlow.getValue();
    }
}
