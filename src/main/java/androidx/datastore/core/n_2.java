package androidx.datastore.core;


import kotlin.jvm.internal.Intrinsics;
import com.dratetec.mobilesdk.sensorengine.internal.DriveStateChange;
import com.dratetec.mobilesdk.sensorengine.internal.collectors.model.tuple.Tuple;
import com.dratetec.mobilesdk.sensorengineinterface.internal.SensorSource;

import java.util.Map;
import java.util.Set;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.FlowCollector;

import runtime.UnitValue;
import sensor.CrashStateCleaner;
import app.sensor.DebugStatsReporter;
import sensor.DriveStatus;
import app.sensor.DrivingState;
import app.sensor.EnableSwitch;
import app.sensor.FilterEngineConfigParams;
import app.sensor.FlowSource;
import app.sensor.ManualStateCollector;
import sensor.RecorderConfig;
import app.sensor.RecorderHandle;
import app.sensor.RecorderState;
import app.sensor.RecordingCollector;
import app.sensor.RecordingSessionController;
import app.sensor.SdkLogger;
import app.sensor.SensorDataListener;
import app.sensor.SensorEngineController2;
import app.sensor.SensorEngineInitializer;
import app.sensor.SensorEvent2;
import app.sensor.SensorEvent3;
import app.sensor.SensorTransition;
import app.sensor.SensorTypeCollector;
import app.sensor.TickUploadObserver;
import app.sensor.TupleProcessor;
import app.sensor.WifiNameFilter;
import tracing.Tracer;
import util.LongHashing;

public final class n_2 implements FlowCollector {

    // Selects how an emitted value is forwarded to the target.
    public final int a;

    public final Object b;

    public n_2(int i, Object obj) {
        this.a = i;
        this.b = obj;
    }

    @Override // kotlinx.coroutines.flow.FlowCollector
    public final Object emit(Object obj, Continuation continuation) {
        DriveStatus status;
        UnitValue unit = UnitValue.INSTANCE;
        int i = this.a;
        Object obj2 = this.b;
        switch (i) {
            case 0:
                o_2 store = (o_2) obj2;
                if (!(store.g.r() instanceof p_2)) {
                    Object result = o_2.c(store, true, continuation);
                    return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : unit;
                }
                return unit;
            case 1:
                ((com.google.firebase.sessions.v_2) obj2).c.set((com.google.firebase.sessions.m_2) obj);
                return unit;
            case 2:
                EnableSwitch enableSwitch = ((DebugStatsReporter) obj2).debugStatsdInterface;
                Boolean parseBoolean = LongHashing.parseBoolean(((Map) obj).get("debug_statsd_enabled"));
                enableSwitch.setEnabled(parseBoolean != null ? parseBoolean.booleanValue() : false);
                return unit;
            case 3:
                SensorSource sensorSource = (SensorSource) obj;
                ManualStateCollector manualStateCollector = (ManualStateCollector) obj2;
                FlowSource flowSource = manualStateCollector.stateChanger;
                int ordinal = sensorSource.ordinal();
                if (ordinal != 0) {
                    if (ordinal == 1) {
                        status = manualStateCollector.manualStateProvider.getSecondary();
                    } else {
                        throw new NoWhenBranchMatchedException();
                    }
                } else {
                    status = manualStateCollector.manualStateProvider.getPrimary();
                }
                flowSource.setListener(new SensorTransition(status, "Manual", Intrinsics.areEqual(status, DrivingState.extDriving) ? DriveStateChange.START_DRIVE : Intrinsics.areEqual(status, DrivingState.extNotDriving) ? DriveStateChange.END_DRIVE : DriveStateChange.NO_CHANGE));
                return unit;
            case 4:
                Object value = ((SensorEngineInitializer) obj2).lazyState.getValue();
                Intrinsics.checkNotNullExpressionValue(value, "getValue(...)");
                ((SensorDataListener) value).setRemoteConfig((Map) obj);
                return unit;
            case 5:
                TupleProcessor tupleProcessor = (TupleProcessor) obj2;
                Object processTuple = TupleProcessor.processTuple(tupleProcessor, (Tuple) obj, (SensorEvent2) tupleProcessor.configLazy.getValue(), continuation);
                return processTuple == CoroutineSingletons.COROUTINE_SUSPENDED ? processTuple : unit;
            case 6:
                ((Boolean) obj).getClass();
                TickUploadObserver tickUploadObserver = (TickUploadObserver) obj2;
                Map fields = kotlin.collections.x_2.A1();
                SdkLogger.instance.logDebug(tickUploadObserver.getClass().getSimpleName(), "Logout detected, clearing all data.", fields, null);
                Object resetSharedPrefsCounter = TickUploadObserver.resetSharedPrefsCounter(tickUploadObserver, continuation);
                return resetSharedPrefsCounter == CoroutineSingletons.COROUTINE_SUSPENDED ? resetSharedPrefsCounter : unit;
            case 7:
                Object load = ((WifiNameFilter) obj2).settings.load(continuation);
                return load == CoroutineSingletons.COROUTINE_SUSPENDED ? load : unit;
            case 8:
                Object applyConfig = SensorEngineController2.applyConfig((SensorEngineController2) obj2, continuation);
                return applyConfig == CoroutineSingletons.COROUTINE_SUSPENDED ? applyConfig : unit;
            case 9:
                RecorderState recorderState = (RecorderState) obj;
                ((RecordingCollector) obj2).debugInfoPublisher.logFields(kotlin.collections.x_2.D1(new Pair[]{new Pair("state", recorderState.state), new Pair("transition_reason", recorderState.transition.reason.text)}));
                return unit;
            case 10:
                ((RecordingSessionController) obj2).stateFlowSource.offer((SensorEvent3) obj);
                return unit;
            case 11:
                Object value2 = ((SensorTypeCollector) obj2).sensorTypesLazy.getValue();
                Intrinsics.checkNotNullExpressionValue(value2, "getValue(...)");
                ((SensorDataListener) value2).onSensorCollectionChanged((Set) obj);
                return unit;
            case 12:
                ((RecorderHandle) obj2).addListener((RecorderConfig) obj);
                return unit;
            default:
                CrashStateCleaner crashStateCleaner = (CrashStateCleaner) obj2;
                Tracer.trace(crashStateCleaner.filterEngine, (FilterEngineConfigParams) obj);
                return unit;
        }
    }
}
