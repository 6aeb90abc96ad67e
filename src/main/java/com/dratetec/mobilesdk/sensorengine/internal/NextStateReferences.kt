package com.dratetec.mobilesdk.sensorengine.internal

import app.sensor.GeofencingStateFactory
import com.dratetec.mobilesdk.sensorengine.internal.collectors.model.BaseData
import com.dratetec.mobilesdk.sensorengine.internal.coordinator.StateTransition
import kotlin.jvm.internal.FunctionReferenceImpl

// The state factories (app.sensor.*StateFactory) hand RecorderState a bound reference to their
// nextState(BaseData): StateTransition?; these are the references whose bodies live in the
// classifier files (BatteryEventClassifier.kt, DrivingStateClassifier.kt).

/** Geofencing state's nextState: [classify] in BatteryEventClassifier.kt, bound to the factory. */
internal class BatteryEventClassifier(
    arity: Int, receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), (BaseData) -> Any? {
    override fun invoke(data: BaseData): StateTransition? = (boundReceiver as GeofencingStateFactory).classify(data)
}

/** Warm-up state's nextState: [DrivingStateClassifier]. */
internal class WarmupNextStateReference(
    arity: Int, receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), (BaseData) -> Any? {
    override fun invoke(data: BaseData): StateTransition? = DrivingStateClassifier()(data)
}

/** Cool-down state's (app.sensor.SensorStateProvider) nextState: [DrivingStateClassifier]. */
internal class NextStateReference(
    arity: Int, receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), (BaseData) -> Any? {
    override fun invoke(data: BaseData): StateTransition? = DrivingStateClassifier()(data)
}
