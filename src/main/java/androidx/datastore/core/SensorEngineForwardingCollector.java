/*
 * Forwards each value a flow emits to one target object, with forwardMode deciding how the target
 * and the value are cast and which call receives them. Modes 2 to 12 each have their own branch,
 * and every other mode value falls through to the filter engine configuration in the default
 * branch. Branches 5 to 8 call suspending functions and hand COROUTINE_SUSPENDED straight back so
 * the collecting coroutine suspends; the rest finish at once and return Unit. A mode and target
 * that do not match fail with ClassCastException on the first emit, not at construction.
 */
package androidx.datastore.core;


import kotlin.jvm.internal.Intrinsics;
import com.dratetec.mobilesdk.sensorengine.internal.DriveStateChange;
import com.dratetec.mobilesdk.sensorengine.internal.collectors.model.tuple.Tuple;

import java.util.Map;
import java.util.Set;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.FlowCollector;

import com.dratetec.mobilesdk.sensorengine.internal.coordinator.StateTransition;
import app.sensor.EngineInitializer;
import app.sensor.DebugStatsReporter;
import app.sensor.DrivingState;
import app.sensor.EnableSwitch;
import app.sensor.FilterEngineConfigParams;
import app.sensor.FlowSource;
import app.sensor.ManualStateCollector;
import app.sensor.PabloConfig;
import app.sensor.RecorderHandle;
import app.sensor.RecorderState;
import app.sensor.RecordingCollector;
import app.sensor.RecordingSessionController;
import app.sensor.SdkLogger;
import app.sensor.SensorDataListener;
import app.sensor.ConfiguredCoreEngine;
import app.sensor.SensorEngineInitializer;
import app.sensor.SensorEventModeConfig;
import app.sensor.SessionState;
import app.sensor.SensorTypeCollector;
import app.sensor.TickUploadObserver;
import app.sensor.TupleProcessor;
import app.sensor.WifiNameFilter;
import app.network.FilterEngineConfiguration;
import app.util.LongHashing;

public final class SensorEngineForwardingCollector implements FlowCollector {

    // Selects how an emitted value is forwarded to the target.
    public final int forwardMode;

    /**
     * Cast again on every emit to the type forwardMode expects, e.g. TupleProcessor for mode 5.
     */
    public final Object target;

    /**
     * Neither argument is checked here, so a bad pairing of mode and target shows up only when a
     * value arrives.
     */
    public SensorEngineForwardingCollector(int forwardMode, Object target) {
        this.forwardMode = forwardMode;
        this.target = target;
    }

    @Override // kotlinx.coroutines.flow.FlowCollector
    public final Object emit(Object emitted, Continuation continuation) {
        // Set only by the mode 3 branch, from the manual state provider.
        DrivingState status;
        // Returned by each branch that completes without suspending, meaning the value was fully
        // handled.
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        Object target = this.target;
        switch (this.forwardMode) {
            case 2:
                EnableSwitch enableSwitch = ((DebugStatsReporter) target).debugStatsdInterface;
                // The map lookup yields null when the key is absent, and parseBoolean's result may
                // itself be null.
                Boolean parseBoolean = LongHashing.parseBoolean(((Map) emitted).get("debug_statsd_enabled"));
                // A null flag turns the switch off rather than keeping its previous setting.
                enableSwitch.setEnabled(parseBoolean != null ? parseBoolean.booleanValue() : false);
                return unit;
            case 3:
                com.dratetec.mobilesdk.sensorengineinterface.internal.DrivingState requestedState = (com.dratetec.mobilesdk.sensorengineinterface.internal.DrivingState) emitted;
                ManualStateCollector manualStateCollector = (ManualStateCollector) target;
                FlowSource flowSource = manualStateCollector.stateChanger;
                // Ordinal 0 picks the provider's primary state and ordinal 1 its secondary; any
                // further constant throws NoWhenBranchMatchedException.
                int ordinal = requestedState.ordinal();
                if (ordinal != 0) {
                    if (ordinal == 1) {
                        status = (DrivingState) manualStateCollector.manualStateProvider.getSecondary();
                    } else {
                        throw new NoWhenBranchMatchedException();
                    }
                } else {
                    status = (DrivingState) manualStateCollector.manualStateProvider.getPrimary();
                }
                // The change kind is derived from the picked state: extDriving gives START_DRIVE,
                // extNotDriving gives END_DRIVE, and any other state gives NO_CHANGE, always with
                // the source label Manual.
                flowSource.setListener(new StateTransition(status, "Manual", Intrinsics.areEqual(status, DrivingState.extDriving) ? DriveStateChange.START_DRIVE : Intrinsics.areEqual(status, DrivingState.extNotDriving) ? DriveStateChange.END_DRIVE : DriveStateChange.NO_CHANGE));
                return unit;
            case 4:
                // The lazy is read on every emit, and checkNotNullExpressionValue throws if it
                // yields null, so setRemoteConfig is never called on null.
                Object value = ((SensorEngineInitializer) target).lazyState.getValue();
                Intrinsics.checkNotNullExpressionValue(value, "getValue(...)");
                ((SensorDataListener) value).setRemoteConfig((Map) emitted);
                return unit;
            case 5:
                TupleProcessor tupleProcessor = (TupleProcessor) target;
                // The event mode config is fetched from the processor's lazy for each tuple, then
                // passed along with the continuation.
                Object processTuple = TupleProcessor.processTuple(tupleProcessor, (Tuple) emitted, (SensorEventModeConfig) tupleProcessor.getConfigLazy().getValue(), continuation);
                // COROUTINE_SUSPENDED must pass through unchanged so the caller suspends and
                // resumes later; any other result is replaced by Unit.
                return processTuple == CoroutineSingletons.COROUTINE_SUSPENDED ? processTuple : unit;
            case 6:
                ((Boolean) emitted).getClass();
                // The emitted Boolean is only cast and null-checked above; its value is not read,
                // so every emission logs and resets.
                TickUploadObserver tickUploadObserver = (TickUploadObserver) target;
                Map fields = kotlin.collections.MapsKt.emptyMap();
                SdkLogger.instance.logDebug(tickUploadObserver.getClass().getSimpleName(), "Logout detected, clearing all data.", fields, null);
                // Runs after the log line, so the message is written even if the reset then fails
                // or suspends.
                Object resetSharedPrefsCounter = tickUploadObserver.resetSharedPrefsCounter(continuation);
                return resetSharedPrefsCounter == CoroutineSingletons.COROUTINE_SUSPENDED ? resetSharedPrefsCounter : unit;
            case 7:
                // The emitted value is ignored; each emission triggers one settings refresh.
                Object load = ((WifiNameFilter) target).settings.refresh(continuation);
                return load == CoroutineSingletons.COROUTINE_SUSPENDED ? load : unit;
            case 8:
                // As in mode 7, the emitted value is unused and each emission applies the engine's
                // configuration once.
                Object applyConfig = ConfiguredCoreEngine.applyConfig((ConfiguredCoreEngine) target, continuation);
                return applyConfig == CoroutineSingletons.COROUTINE_SUSPENDED ? applyConfig : unit;
            case 9:
                // The logged map has exactly two keys, state and transition_reason, both read from
                // this value.
                RecorderState recorderState = (RecorderState) emitted;
                ((RecordingCollector) target).debugInfoPublisher.logFields(kotlin.collections.MapsKt.mapOf(new Pair[]{new Pair("state", recorderState.stateName), new Pair("transition_reason", recorderState.stateConfigParams.config.getReason())}));
                return unit;
            case 10:
                ((RecordingSessionController) target).stateFlowSource.setValue((SessionState) emitted);
                return unit;
            case 11:
                // Resolved and null-checked the same way as in mode 4, with the emitted set
                // forwarded to the listener.
                Object value2 = ((SensorTypeCollector) target).sensorTypesLazy.getValue();
                Intrinsics.checkNotNullExpressionValue(value2, "getValue(...)");
                ((SensorDataListener) value2).onSensorCollectionChanged((Set) emitted);
                return unit;
            case 12:
                ((RecorderHandle) target).addListener((PabloConfig) emitted);
                return unit;
            // Reached by modes 0 and 1 as well as any number outside 2 to 12.
            default:
                // Applies the configured filter engine settings: gyro always on, grav always off;
                // the engine's own sensor collection is disabled while the Java side collects.
                EngineInitializer engineInitializer = (EngineInitializer) target;
                FilterEngineConfigParams params = (FilterEngineConfigParams) emitted;
                FilterEngineConfiguration config = params.filterEngineConfig;
                // The ninth argument negates enableSensorCollection, so a true there passes false
                // to the engine.
                engineInitializer.filterEngine.configureEngine(true, config.enableMag, config.enablePressure, false, config.enableQuat, config.enableRawData, config.jsonTree, config.defaultSampleRate, !params.enableSensorCollection);
                return unit;
        }
    }
}
