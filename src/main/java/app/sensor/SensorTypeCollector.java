/*
 * Turns a set of collection criteria into the set of sensor types this device can deliver, and
 * publishes it on a shared flow. applyRules keeps the criteria whose hardware sensor exists, maps
 * them to SensorFlowSensorType values and emits the deduplicated set. Later subscribers receive
 * the most recent set, because the flow replays one value. resetRules runs a separate action on
 * the I/O dispatcher. That action and the lazily built sensor-type value are both created with
 * this collector, which gives them access to its fields.
 */
package app.sensor;

import kotlin.jvm.internal.Intrinsics;
import android.hardware.SensorManager;

import app.network.TokenSource;

import com.talvario.sdk.sensorflowinterface.SensorFlowSensorType;
import com.dratetec.mobilesdk.sensorengine.internal.ModelServiceProvider;
import com.dratetec.mobilesdk.sensorengine.internal.SensorCollectAction;

import java.util.ArrayList;
import java.util.Set;

import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.MutableSharedFlow;

public final class SensorTypeCollector implements RuleSetUpdater {
    public final PlaybackController collectorStateTracker;
    public final javax.inject.Provider sensorFlowWrapperProvider;
    public final TokenSource idProvider;
    public final DispatcherProvider dispatcherProvider;
    public final SensorManager sensorManager;
    /**
     * Lazy, so its helper runs only on first access rather than during construction.
     */
    public final kotlin.Lazy sensorTypesLazy;
    public final MutableSharedFlow sensorTypesFlow;

    public SensorTypeCollector(
            PlaybackController collectorStateTracker,
            javax.inject.Provider sensorFlowWrapperProvider,
            TokenSource idProvider,
            DispatcherProvider dispatcherProvider,
            SensorManager sensorManager
                              ) {
        Intrinsics.checkNotNullParameter(collectorStateTracker, "collectorStateTracker");
        Intrinsics.checkNotNullParameter(sensorFlowWrapperProvider, "sensorFlowWrapperProvider");
        Intrinsics.checkNotNullParameter(idProvider, "idProvider");
        Intrinsics.checkNotNullParameter(dispatcherProvider, "dispatcherProvider");
        Intrinsics.checkNotNullParameter(sensorManager, "sensorManager");
        this.collectorStateTracker = collectorStateTracker;
        this.sensorFlowWrapperProvider = sensorFlowWrapperProvider;
        this.idProvider = idProvider;
        this.dispatcherProvider = dispatcherProvider;
        this.sensorManager = sensorManager;
        this.sensorTypesLazy = LazyKt.lazy(new ModelServiceProvider(this));
        // A replay of one with DROP_OLDEST keeps only the newest set, and it means emit never
        // suspends. A new emission therefore replaces an unread older one instead of blocking the
        // caller.
        this.sensorTypesFlow = kotlinx.coroutines.flow.SharedFlowKt.MutableSharedFlow(1, 0, BufferOverflow.DROP_OLDEST);
    }

    @Override
    public final Object applyRules(Set set, Continuation continuation) {
        // Keep only the criteria whose hardware sensor exists on this device
        ArrayList supported = new ArrayList<>();
        for (Object element : set) {
            Criterion criterion = (Criterion) element;
            Integer sensorType;
            if (criterion instanceof AccelerometerConfiguration) {
                // Each hardware criterion is paired with the Android sensor-type number that the
                // SensorManager lookup expects.
                sensorType = 1;
            } else if (criterion instanceof GyroscopeConfig) {
                sensorType = 4;
            } else if (criterion instanceof LocationConfiguration) {
                // Location needs no hardware sensor check
                supported.add(element);
                continue;
            } else if (criterion instanceof MagnetometerConfiguration) {
                sensorType = 14;
            } else if (criterion instanceof PressureConfig) {
                sensorType = 6;
            } else if (criterion instanceof QuaternionGameRotationConfig) {
                sensorType = 15;
            } else if (criterion instanceof QuaternionRotationConfig) {
                sensorType = 11;
            } else if (criterion instanceof UserAccelerationConfiguration) {
                sensorType = 10;
            } else {
                sensorType = null;
            }
            // Criteria of any other class get no sensor type and are dropped here, as are those
            // whose default sensor is absent.
            if (sensorType == null || this.sensorManager.getDefaultSensor(sensorType) == null) {
                continue;
            }
            supported.add(element);
        }
        ArrayList sensorTypes = new ArrayList<>();
        for (Object element : supported) {
            Criterion criterion = (Criterion) element;
            SensorFlowSensorType type;
            if (criterion instanceof AccelerometerConfiguration) {
                type = SensorFlowSensorType.ACCELEROMETER;
            } else if (criterion instanceof GyroscopeConfig) {
                type = SensorFlowSensorType.GYROSCOPE;
            } else if (criterion instanceof LocationConfiguration) {
                type = SensorFlowSensorType.LOCATION;
            } else if (criterion instanceof MagnetometerConfiguration) {
                type = SensorFlowSensorType.MAGNETOMETER;
            } else if (criterion instanceof PressureConfig) {
                type = SensorFlowSensorType.PRESSURE;
            } else if (criterion instanceof QuaternionGameRotationConfig || criterion instanceof QuaternionRotationConfig) {
                type = SensorFlowSensorType.QUATERNION;
            } else if (criterion instanceof UserAccelerationConfiguration) {
                type = SensorFlowSensorType.USER_ACCELERATION;
            } else {
                type = null;
            }
            if (type != null) {
                sensorTypes.add(type);
            }
        }
        // Example: accelerometer, game rotation, rotation and location criteria on a device with
        // all three sensors give the list ACCELEROMETER, QUATERNION, QUATERNION, LOCATION, which
        // becomes a set of three. An empty input emits an empty set.
        Set typeSet = CollectionsKt.toSet(sensorTypes);
        Object emitted = this.sensorTypesFlow.emit(typeSet, continuation);
        // Follows the coroutine calling convention: a suspended emit is passed up unchanged;
        // otherwise the call completes with Unit.
        if (emitted == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return emitted;
        }
        return kotlin.Unit.INSTANCE;
    }

    @Override
    public final Object resetRules(Continuation continuation) {
        // Suspends the caller until the action finishes on the I/O dispatcher, so resetRules
        // returns only after that work completes.
        Object withContext = kotlinx.coroutines.BuildersKt.withContext(this.dispatcherProvider.ioScope(), new SensorCollectAction(this, null), continuation);
        if (withContext == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return withContext;
        }
        return kotlin.Unit.INSTANCE;
    }
}
