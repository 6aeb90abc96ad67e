/*
 * Builds two lazily created collector collections from injected providers and offers two
 * operations over them. sendStateData reads the primary collection, takes its first
 * BatteryAwareCollector and pushes a StateData record describing a state transition onto that
 * collector's event channel, following the Kotlin suspend-call convention. deliverFirstConfig is a
 * static dispatcher: it finds the collector's concrete type through an ordered chain of type
 * checks, keeps the configuration entries of the paired type, and stores the first one, or null,
 * in the collector's currentState. The lazy factories run only when a lazy value is first read.
 */
package app.sensor;

import kotlin.Lazy;

import kotlin.jvm.internal.Intrinsics;

import com.dratetec.mobilesdk.sensorengine.internal.CollectorsArrayProviderLambda;
import com.dratetec.mobilesdk.sensorengine.internal.ProviderList14Factory;
import com.dratetec.mobilesdk.sensorengine.internal.ProviderList16Factory;
import kotlin.coroutines.Continuation;
import com.dratetec.mobilesdk.sensorengine.internal.collectors.model.StateData;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Set;

import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

/**
 * Holds the collectors in lazily created sets.
 * Primary and secondary collectors are divided into separate sets.
 */
public final class CollectorHub {
    /**
     * Built on first getValue from sixteen providers; sendStateData needs it to contain at least
     * one BatteryAwareCollector.
     */
    public final Lazy primaryCollectors;
    /**
     * Built on first read from fourteen providers; several providers, such as the accelerometer
     * and gyroscope ones, feed both collections.
     */
    public final Lazy secondaryCollectors;

    /**
     * Each provider is checked for null up front, so a missing binding fails here rather than
     * later inside a lazy factory.
     */
    public CollectorHub(javax.inject.Provider accelerometerCollector, javax.inject.Provider activityRecognitionCollector, javax.inject.Provider androidAutoStatusCollector, javax.inject.Provider audioModeCollector, javax.inject.Provider audioStateCollector, javax.inject.Provider batteryTupleCollector, javax.inject.Provider geofenceCollector, javax.inject.Provider gravityCollector, javax.inject.Provider gyroscopeCollector, javax.inject.Provider locationCollector, javax.inject.Provider locationTupleCollector, javax.inject.Provider magnetometerCollector, javax.inject.Provider phoneCollector, javax.inject.Provider pressureCollector, javax.inject.Provider quaternionGameRotationCollector, javax.inject.Provider quaternionRotationCollector, javax.inject.Provider screenCollector, javax.inject.Provider screenStateCollector, javax.inject.Provider significantMotionCollector, javax.inject.Provider startStopTupleCollector, javax.inject.Provider stateChangeCollector, javax.inject.Provider stateCollector, javax.inject.Provider telephoneTupleCollector, javax.inject.Provider userAccelerationCollector, javax.inject.Provider userActivityTransitionTupleCollector, javax.inject.Provider userActivityTupleCollector, javax.inject.Provider wifiInfoTupleCollector, javax.inject.Provider wifiScanListTupleCollector) {
        Intrinsics.checkNotNullParameter(accelerometerCollector, "accelerometerCollector");
        Intrinsics.checkNotNullParameter(activityRecognitionCollector, "activityRecognitionCollector");
        Intrinsics.checkNotNullParameter(androidAutoStatusCollector, "androidAutoStatusCollector");
        Intrinsics.checkNotNullParameter(audioModeCollector, "audioModeCollector");
        Intrinsics.checkNotNullParameter(audioStateCollector, "audioStateCollector");
        Intrinsics.checkNotNullParameter(batteryTupleCollector, "batteryTupleCollector");
        Intrinsics.checkNotNullParameter(geofenceCollector, "geofenceCollector");
        Intrinsics.checkNotNullParameter(gravityCollector, "gravityCollector");
        Intrinsics.checkNotNullParameter(gyroscopeCollector, "gyroscopeCollector");
        Intrinsics.checkNotNullParameter(locationCollector, "locationCollector");
        Intrinsics.checkNotNullParameter(locationTupleCollector, "locationTupleCollector");
        Intrinsics.checkNotNullParameter(magnetometerCollector, "magnetometerCollector");
        Intrinsics.checkNotNullParameter(phoneCollector, "phoneCollector");
        Intrinsics.checkNotNullParameter(pressureCollector, "pressureCollector");
        Intrinsics.checkNotNullParameter(quaternionGameRotationCollector, "quaternionGameRotationCollector");
        Intrinsics.checkNotNullParameter(quaternionRotationCollector, "quaternionRotationCollector");
        Intrinsics.checkNotNullParameter(screenCollector, "screenCollector");
        Intrinsics.checkNotNullParameter(screenStateCollector, "screenStateCollector");
        Intrinsics.checkNotNullParameter(significantMotionCollector, "significantMotionCollector");
        Intrinsics.checkNotNullParameter(startStopTupleCollector, "startStopTupleCollector");
        Intrinsics.checkNotNullParameter(stateChangeCollector, "stateChangeCollector");
        Intrinsics.checkNotNullParameter(stateCollector, "stateCollector");
        Intrinsics.checkNotNullParameter(telephoneTupleCollector, "telephoneTupleCollector");
        Intrinsics.checkNotNullParameter(userAccelerationCollector, "userAccelerationCollector");
        Intrinsics.checkNotNullParameter(userActivityTransitionTupleCollector, "userActivityTransitionTupleCollector");
        Intrinsics.checkNotNullParameter(userActivityTupleCollector, "userActivityTupleCollector");
        Intrinsics.checkNotNullParameter(wifiInfoTupleCollector, "wifiInfoTupleCollector");
        Intrinsics.checkNotNullParameter(wifiScanListTupleCollector, "wifiScanListTupleCollector");
        // The argument order here must match the order the factory expects; swapping two providers
        // of the same declared type would compile but mix collectors up.
        this.primaryCollectors = kotlin.LazyKt.lazy(new ProviderList16Factory(accelerometerCollector, activityRecognitionCollector, androidAutoStatusCollector, geofenceCollector, gravityCollector, gyroscopeCollector, locationCollector, magnetometerCollector, phoneCollector, pressureCollector, quaternionGameRotationCollector, quaternionRotationCollector, screenCollector, significantMotionCollector, stateCollector, userAccelerationCollector));
        kotlin.LazyKt.lazy(new CollectorsArrayProviderLambda(audioStateCollector, batteryTupleCollector, locationTupleCollector, screenStateCollector, startStopTupleCollector, stateChangeCollector, telephoneTupleCollector, userActivityTransitionTupleCollector, userActivityTupleCollector, wifiInfoTupleCollector, wifiScanListTupleCollector));
        // The same provider objects are passed to both factories; whether both collections then
        // share one collector instance depends on how each provider is scoped.
        this.secondaryCollectors = kotlin.LazyKt.lazy(new ProviderList14Factory(accelerometerCollector, audioModeCollector, batteryTupleCollector, gravityCollector, gyroscopeCollector, magnetometerCollector, phoneCollector, pressureCollector, locationTupleCollector, quaternionGameRotationCollector, quaternionRotationCollector, screenCollector, startStopTupleCollector, userAccelerationCollector));
    }

    /**
     * Suspend-style method: the continuation is the caller's, and the return is either the
     * suspension marker or Unit.
     */
    public final Object sendStateData(com.dratetec.mobilesdk.sensorengine.internal.coordinator.StateTransition stateEvent, Continuation stateContinuation) {
        // Reading the lazy value here forces the primary collection to be built if no earlier call
        // did.
        Iterable collectors = (Iterable) this.primaryCollectors.getValue();
        ArrayList batteryAwareCollectors = new ArrayList();
        // The whole primary collection is scanned and filtered into a new list on every call
        // before one collector is picked.
        for (Object element : collectors) {
            if (element instanceof BatteryAwareCollector) batteryAwareCollectors.add(element);
        }
        // first throws NoSuchElementException when the primary collection holds no
        // BatteryAwareCollector; when it holds several, iteration order decides which one is used.
        BatteryAwareCollector collector = (BatteryAwareCollector) kotlin.collections.CollectionsKt.first(batteryAwareCollectors);

        // The record carries the current battery level, the transition's reason, the new state's
        // name, wall-clock millis and the filter timestamp; the remaining numeric fields are zero.
        // The send may suspend when the channel cannot take the value yet.
        Object sendResult = collector.eventChannel.send(
            new StateData(collector.batteryInfo.getBatteryLevel(), 0.0F, 0.0D, 0.0D, 0.0F, stateEvent.getReason(), stateEvent.getNewState().name, collector.timeProvider.currentTimeMillis(), collector.filterTimeProvider.getTimestamp(), 0L),
            stateContinuation
        );

        // COROUTINE_SUSPENDED must be passed straight back so the coroutine machinery resumes the
        // caller later; any other result means the send completed, which is reported as Unit.
        if (sendResult == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return sendResult;
        } else {
            return Unit.INSTANCE;
        }
    }

    /**
     * Hands the collector the first configuration of its own type from the given set
     * (or null when there is none).
     */
    public static void deliverFirstConfig(ModeController collector, Set configs) {
        // Both arguments are required; an empty set is allowed and ends with a null configuration.
        Intrinsics.checkNotNullParameter(collector, "collector");
        Intrinsics.checkNotNullParameter(configs, "configs");

        ModeController target;
        ArrayList matching;
        Iterator iterator;
        Object element;

        // Branch order decides the outcome when a collector passes more than one type check: only
        // the earliest matching branch runs. Example: an AccelerometerCollector is paired with
        // AccelerometerConfiguration entries and every later check is skipped.
        if (collector instanceof AccelerometerCollector) {
            target = (AccelerometerCollector) collector;
            matching = new ArrayList();
            // Filtering keeps the set's iteration order, so "first" means first as the set
            // iterates: a LinkedHashSet fixes that order, while a HashSet leaves it unspecified.
            iterator = configs.iterator();

            while (iterator.hasNext()) {
                element = iterator.next();
                // Null elements pass every filter, so a null that comes before a typed entry in
                // iteration order becomes the delivered value; instanceof also accepts subtypes of
                // each configuration type.
                if (element == null || element instanceof AccelerometerConfiguration)
                    matching.add(element);
            }
        } else if (collector instanceof ActivityRecognitionSource) {
            // An ActivityRecognitionSource is configured only by ActivityRecognitionConfiguration
            // entries; every other entry in the set is ignored.
            target = (ActivityRecognitionSource) collector;
            matching = new ArrayList();
            iterator = configs.iterator();

            while (iterator.hasNext()) {
                element = iterator.next();
                if (element == null || element instanceof ActivityRecognitionConfiguration)
                    matching.add(element);
            }
        } else if (collector instanceof BatteryFlow) {
            // Pairing follows type, not name: a BatteryFlow takes IdleTrigger entries, not
            // BatteryConfig ones.
            target = (BatteryFlow) collector;
            matching = new ArrayList();
            iterator = configs.iterator();

            while (iterator.hasNext()) {
                element = iterator.next();
                if (element == null || element instanceof IdleTrigger)
                    matching.add(element);
            }
        } else if (collector instanceof AudioModeFlowFactory) {
            // An AudioModeFlowFactory takes AudioModeConfiguration entries; a set without one
            // leaves it with null.
            target = (AudioModeFlowFactory) collector;
            matching = new ArrayList();
            iterator = configs.iterator();

            while (iterator.hasNext()) {
                element = iterator.next();
                if (element == null || element instanceof AudioModeConfiguration)
                    matching.add(element);
            }
        } else if (collector instanceof StickyBroadcastFlow) {
            // A StickyBroadcastFlow is the collector that receives BatteryConfig entries.
            target = (StickyBroadcastFlow) collector;
            matching = new ArrayList();
            iterator = configs.iterator();

            while (iterator.hasNext()) {
                element = iterator.next();
                if (element == null || element instanceof BatteryConfig)
                    matching.add(element);
            }
        } else if (collector instanceof GeofenceCollector) {
            // A GeofenceCollector takes GeofenceConfiguration entries; when the set holds several,
            // only the first in iteration order is used.
            target = (GeofenceCollector) collector;
            matching = new ArrayList();
            iterator = configs.iterator();

            while (iterator.hasNext()) {
                element = iterator.next();
                if (element == null || element instanceof GeofenceConfiguration)
                    matching.add(element);
            }
        } else if (collector instanceof GravityCollector) {
            // Gravity, gyroscope and pressure collectors each take their own config type; a
            // GravityCollector takes GravityConfig.
            target = (GravityCollector) collector;
            matching = new ArrayList();
            iterator = configs.iterator();

            while (iterator.hasNext()) {
                element = iterator.next();
                if (element == null || element instanceof GravityConfig)
                    matching.add(element);
            }
        } else if (collector instanceof GyroscopeCollector) {
            // A GyroscopeCollector takes GyroscopeConfig entries only.
            target = (GyroscopeCollector) collector;
            matching = new ArrayList();
            iterator = configs.iterator();

            while (iterator.hasNext()) {
                element = iterator.next();
                if (element == null || element instanceof GyroscopeConfig)
                    matching.add(element);
            }
        } else if (collector instanceof LocationTimeCollector) {
            // A LocationTimeCollector receives LocationConfiguration entries, not the tuple
            // configuration used by LocationFlow further down.
            target = (LocationTimeCollector) collector;
            matching = new ArrayList();
            iterator = configs.iterator();

            while (iterator.hasNext()) {
                element = iterator.next();
                if (element == null || element instanceof LocationConfiguration)
                    matching.add(element);
            }
        } else if (collector instanceof MagnetometerSensorMapper) {
            // A MagnetometerSensorMapper is configured by MagnetometerConfiguration entries.
            target = (MagnetometerSensorMapper) collector;
            matching = new ArrayList();
            iterator = configs.iterator();

            while (iterator.hasNext()) {
                element = iterator.next();
                if (element == null || element instanceof MagnetometerConfiguration)
                    matching.add(element);
            }
        } else if (collector instanceof PhoneStateFlow) {
            // A PhoneStateFlow takes PhoneTimerConfiguration entries.
            target = (PhoneStateFlow) collector;
            matching = new ArrayList();
            iterator = configs.iterator();

            while (iterator.hasNext()) {
                element = iterator.next();
                if (element == null || element instanceof PhoneTimerConfiguration)
                    matching.add(element);
            }
        } else if (collector instanceof PressureCollector) {
            // A PressureCollector takes PressureConfig entries.
            target = (PressureCollector) collector;
            matching = new ArrayList();
            iterator = configs.iterator();

            while (iterator.hasNext()) {
                element = iterator.next();
                if (element == null || element instanceof PressureConfig)
                    matching.add(element);
            }
        } else if (collector instanceof SensorEventConverter) {
            // A SensorEventConverter takes QuaternionGameRotationConfig entries, distinct from the
            // plain rotation config matched next.
            target = (SensorEventConverter) collector;
            matching = new ArrayList();
            iterator = configs.iterator();

            while (iterator.hasNext()) {
                element = iterator.next();
                if (element == null || element instanceof QuaternionGameRotationConfig)
                    matching.add(element);
            }
        } else if (collector instanceof RotationVectorCollector) {
            // A RotationVectorCollector takes QuaternionRotationConfig entries.
            target = (RotationVectorCollector) collector;
            matching = new ArrayList();
            iterator = configs.iterator();

            while (iterator.hasNext()) {
                element = iterator.next();
                if (element == null || element instanceof QuaternionRotationConfig)
                    matching.add(element);
            }
        } else if (collector instanceof DisplayFlowSource) {
            // A DisplayFlowSource takes ScreenConfiguration entries, while ScreenStateSource below
            // takes the separate screen-state type.
            target = (DisplayFlowSource) collector;
            matching = new ArrayList();
            iterator = configs.iterator();

            while (iterator.hasNext()) {
                element = iterator.next();
                if (element == null || element instanceof ScreenConfiguration)
                    matching.add(element);
            }
        } else if (collector instanceof SensorFlowCollector) {
            // A SensorFlowCollector takes SensorFlowConfiguration entries.
            target = (SensorFlowCollector) collector;
            matching = new ArrayList();
            iterator = configs.iterator();

            while (iterator.hasNext()) {
                element = iterator.next();
                if (element == null || element instanceof SensorFlowConfiguration)
                    matching.add(element);
            }
        } else if (collector instanceof BatteryAwareCollector) {
            // The BatteryAwareCollector that sendStateData sends through is configured here by
            // NoOpHandler entries.
            target = (BatteryAwareCollector) collector;
            matching = new ArrayList();
            iterator = configs.iterator();

            while (iterator.hasNext()) {
                element = iterator.next();
                if (element == null || element instanceof NoOpHandler)
                    matching.add(element);
            }
        } else if (collector instanceof UserAccelerationCollector) {
            // A UserAccelerationCollector takes UserAccelerationConfiguration entries.
            target = (UserAccelerationCollector) collector;
            matching = new ArrayList();
            iterator = configs.iterator();

            while (iterator.hasNext()) {
                element = iterator.next();
                if (element == null || element instanceof UserAccelerationConfiguration)
                    matching.add(element);
            }
        } else if (collector instanceof SensorTimeoutFlow) {
            // A SensorTimeoutFlow takes SensorTimeoutConfiguration entries.
            target = (SensorTimeoutFlow) collector;
            matching = new ArrayList();
            iterator = configs.iterator();

            while (iterator.hasNext()) {
                element = iterator.next();
                if (element == null || element instanceof SensorTimeoutConfiguration)
                    matching.add(element);
            }
        } else if (collector instanceof ScreenStateSource) {
            // A ScreenStateSource takes ScreenStateConfiguration entries.
            target = (ScreenStateSource) collector;
            matching = new ArrayList();
            iterator = configs.iterator();

            while (iterator.hasNext()) {
                element = iterator.next();
                if (element == null || element instanceof ScreenStateConfiguration)
                    matching.add(element);
            }
        } else if (collector instanceof AudioStateCollector) {
            // An AudioStateCollector takes AudioStateConfig, separate from the audio-mode type
            // matched earlier.
            target = (AudioStateCollector) collector;
            matching = new ArrayList();
            iterator = configs.iterator();

            while (iterator.hasNext()) {
                element = iterator.next();
                if (element == null || element instanceof AudioStateConfig)
                    matching.add(element);
            }
        } else if (collector instanceof RecordingFlowFactory) {
            // A RecordingFlowFactory takes DefaultCriterion entries, and any subtype of
            // DefaultCriterion in the set qualifies too.
            target = (RecordingFlowFactory) collector;
            matching = new ArrayList();
            iterator = configs.iterator();

            while (iterator.hasNext()) {
                element = iterator.next();
                if (element == null || element instanceof DefaultCriterion)
                    matching.add(element);
            }
        } else if (collector instanceof DrivingStateFlowProvider) {
            // A DrivingStateFlowProvider takes StartStopTupleConfiguration entries.
            target = (DrivingStateFlowProvider) collector;
            matching = new ArrayList();
            iterator = configs.iterator();

            while (iterator.hasNext()) {
                element = iterator.next();
                if (element == null || element instanceof StartStopTupleConfiguration)
                    matching.add(element);
            }
        } else if (collector instanceof LocationFlow) {
            // A LocationFlow takes LocationTupleConfiguration entries.
            target = (LocationFlow) collector;
            matching = new ArrayList();
            iterator = configs.iterator();

            while (iterator.hasNext()) {
                element = iterator.next();
                if (element == null || element instanceof LocationTupleConfiguration)
                    matching.add(element);
            }
        } else if (collector instanceof SampleRateCollector) {
            // A SampleRateCollector takes UserActivityTupleConfiguration entries.
            target = (SampleRateCollector) collector;
            matching = new ArrayList();
            iterator = configs.iterator();

            while (iterator.hasNext()) {
                element = iterator.next();
                if (element == null || element instanceof UserActivityTupleConfiguration)
                    matching.add(element);
            }
        } else if (collector instanceof UserActivityFlowSource) {
            // A UserActivityFlowSource takes UserActivityTransitionConfig entries.
            target = (UserActivityFlowSource) collector;
            matching = new ArrayList();
            iterator = configs.iterator();

            while (iterator.hasNext()) {
                element = iterator.next();
                if (element == null || element instanceof UserActivityTransitionConfig)
                    matching.add(element);
            }
        } else if (collector instanceof WifiTupleCollector) {
            // A WifiTupleCollector takes WifiInfoTupleConfig entries.
            target = (WifiTupleCollector) collector;
            matching = new ArrayList();
            iterator = configs.iterator();

            while (iterator.hasNext()) {
                element = iterator.next();
                if (element == null || element instanceof WifiInfoTupleConfig)
                    matching.add(element);
            }
        } else {
            // Reaching here means no earlier type matched; WifiScanCollector is the last accepted
            // type.
            if (!(collector instanceof WifiScanCollector)) {
                // Any other collector class fails loudly, with its class in the message, instead
                // of silently getting no configuration.
                throw new IllegalStateException(("Unknown collector: " + collector.getClass()).toString());
            }

            // A WifiScanCollector takes WifiScanListConfiguration entries.
            target = (WifiScanCollector) collector;
            matching = new ArrayList();
            iterator = configs.iterator();

            while (iterator.hasNext()) {
                element = iterator.next();
                if (element == null || element instanceof WifiScanListConfiguration)
                    matching.add(element);
            }
        }

        // firstOrNull yields null for an empty match list and the cast lets null through; for a
        // non-null entry, the cast throws ClassCastException if it is not a Criterion.
        Criterion config = (Criterion) kotlin.collections.CollectionsKt.firstOrNull(matching);
        // Overwrites the previous state even with null, so a set lacking this collector's type
        // clears any earlier configuration.
        target.currentState.setValue(config);
    }
}
