/*
 * Routes each incoming sensor sample to the matching callback of a lazily created
 * SensorDataListener. The listener comes from DispatcherListenerProviderGetter on first use and is
 * reused for every later call. processData tests the sample's type, calls at most one callback,
 * and hands the same sample back unchanged, so it acts as a pass-through step in the processor
 * chain.
 */
package app.sensor;

import kotlin.jvm.internal.Intrinsics;
import com.dratetec.mobilesdk.sensorengine.internal.DispatcherListenerProviderGetter;
import kotlin.coroutines.Continuation;
import com.dratetec.mobilesdk.sensorengine.internal.collectors.model.AccelerometerData;
import com.dratetec.mobilesdk.sensorengine.internal.collectors.model.BaseData;
import com.dratetec.mobilesdk.sensorengine.internal.collectors.model.GyroscopeData;
import com.dratetec.mobilesdk.sensorengine.internal.collectors.model.MagnetometerData;
import com.dratetec.mobilesdk.sensorengine.internal.collectors.model.PressureData;
import com.dratetec.mobilesdk.sensorengine.internal.collectors.model.QuaternionData;
import com.dratetec.mobilesdk.sensorengine.internal.collectors.model.UserAccelerationData;
import com.dratetec.mobilesdk.sensorengine.internal.collectors.model.tuple.LocationTuple;

import kotlin.LazyKt;
import kotlinx.coroutines.CoroutineScope;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SensorDataDispatcher extends AbstractDataProcessor {
    public final kotlin.Lazy collectorLazy;
    public final javax.inject.Provider sensorFlowWrapperProvider;

    public SensorDataDispatcher(@NotNull CoroutineScope coroutineScope, @NotNull javax.inject.Provider sensorFlowWrapperProvider) {
        super(coroutineScope);
        Intrinsics.checkNotNullParameter(coroutineScope, "coroutineScope");
        Intrinsics.checkNotNullParameter(sensorFlowWrapperProvider, "sensorFlowWrapperProvider");
        this.sensorFlowWrapperProvider = sensorFlowWrapperProvider;
        // Kotlin's lazy(initializer) defaults to synchronized mode, so the getter runs once even
        // with concurrent callers, and not at construction.
        this.collectorLazy = LazyKt.lazy(new DispatcherListenerProviderGetter(this));
    }

    @Override // app.sensor.AbstractDataProcessor
    @Nullable
    public final Object processData(@NotNull SdkResult config, @NotNull BaseData data, @NotNull Continuation continuation) {
        // config must be an IdleState; any other SdkResult makes this cast throw
        // ClassCastException before any dispatch.
        IdleState idleState = (IdleState) config;
        
        // The tests run in this order and only the first match is called; a sample of any other
        // type gets no callback and does not force the listener to be created.
        if (data instanceof LocationTuple) {
            getCollector().onLocationData((LocationTuple) data);
        } else {
            if (data instanceof QuaternionData) {
                getCollector().onQuaternionData((QuaternionData) data);
            } else {
                if (data instanceof UserAccelerationData) {
                    getCollector().onUserAccelerationData((UserAccelerationData) data);
                } else {
                    if (data instanceof GyroscopeData) {
                        getCollector().onGyroscopeData((GyroscopeData) data);
                    } else {
                        if (data instanceof MagnetometerData) {
                            getCollector().onMagnetometerData((MagnetometerData) data);
                        } else {
                            if (data instanceof PressureData) {
                                getCollector().onPressureData((PressureData) data);
                            } else if (data instanceof AccelerometerData) {
                                getCollector().onAccelerometerData((AccelerometerData) data);
                            }
                        }
                    }
                }
            }
        }
        // The sample is returned as is in every branch, and nothing here suspends.
        return data;
    }

    public final SensorDataListener getCollector() {
        Object value = this.collectorLazy.getValue();
        // Throws if the lazy value is null, so the listener supplier must not yield null.
        Intrinsics.checkNotNullExpressionValue(value, "getValue(...)");
        return (SensorDataListener) value;
    }
}
