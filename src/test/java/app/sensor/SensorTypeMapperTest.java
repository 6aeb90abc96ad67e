/*
 * Checks that SensorTypeMapper turns a map of collector classes and their states into the set of
 * reported sensor types. One RotationVectorCollector in the STARTED state yields exactly
 * {QUATERNION}. The SensorTypeCollector comes from the app's sensor engine component, and the
 * emitted value is kept in an AtomicReference for the assertion.
 */
package app.sensor;

import static org.junit.Assert.assertEquals;

import com.dratetec.mobilesdk.sensorengine.internal.CollectorState;
import com.talvario.sdk.sensorflowinterface.SensorFlowSensorType;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.JvmClassMappingKt;
import kotlinx.coroutines.BuildersKt;

/** Reported sensor types: a started rotation-vector collector counts as the quaternion sensor. */
@RunWith(RobolectricTestRunner.class)
public class SensorTypeMapperTest {

    @Test
    public void startedRotationVectorCollectorIsReportedAsQuaternion() throws Exception {
        AtomicReference<Object> reported = new AtomicReference<>();
        SensorTypeMapper mapper = new SensorTypeMapper((value, k) -> {
            reported.set(value);
            return kotlin.Unit.INSTANCE;
        }, (SensorTypeCollector) GlobalScopeHolder.sensorEngineComponent.cachedServiceProvider3Case4.get());
        // The map's keys are Kotlin KClass objects, so the Java class goes through getKotlinClass
        // first.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, k) -> mapper.emit(
                Collections.singletonMap(JvmClassMappingKt.getKotlinClass(RotationVectorCollector.class), CollectorState.STARTED),
                (Continuation) k));
        assertEquals(Collections.singleton(SensorFlowSensorType.QUATERNION), reported.get());
    }
}
