/*
 * Writes vehicle data and profile fields into EcoScoreDataStoreManagerImpl through its suspend
 * functions. The test checks that a null field keeps its earlier value and that clearing the store
 * makes reads give empty strings. Each call runs to completion through run before the next starts.
 */
package com.talvario.drivewell.features.ecoscore.data.local;

import static org.junit.Assert.assertEquals;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Eco score store: vehicles and profile fields kept, a null field left as it was, clear empties all. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class EcoScoreDataStoreManagerImplTest {

    private static <T> T run(kotlin.jvm.functions.Function2<kotlinx.coroutines.CoroutineScope, kotlin.coroutines.Continuation<? super T>, Object> block) throws Exception {
        // Calls Kotlin suspend functions from Java: each lambda passes the continuation c, and
        // runBlocking waits on this thread for the result.
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, block);
    }

    @Test
    public void storesVehicleDataKeepsFieldsGivenNullAndClearsAll() throws Exception {
        EcoScoreDataStoreManagerImpl store = new EcoScoreDataStoreManagerImpl(RuntimeEnvironment.getApplication());
        run((s, c) -> store.saveVehicleList("[{\"id\":1}]", c));
        run((s, c) -> store.saveAppProfileVehicleFields("suv", "petrol", c));
        // The null vehicle class keeps "suv", while the fuel type is overwritten with "diesel".
        run((s, c) -> store.saveAppProfileVehicleFields(null, "diesel", c));

        assertEquals("suv", run((s, c) -> store.getAppProfileVehicleClass(c)));
        assertEquals("diesel", run((s, c) -> store.getAppProfileFuelType(c)));
        // The same Flow is read again after the clear, and first takes its current value each time
        // it is collected.
        Flow<String> vehicles = run((s, c) -> store.getVehicleList(c));
        assertEquals("[{\"id\":1}]", run((s, c) -> FlowKt.first(vehicles, c)));

        run((s, c) -> store.clearEcoScoreDataStore(c));
        // A cleared store reads as "", not null, both from the flow and from the getters.
        assertEquals("", run((s, c) -> FlowKt.first(vehicles, c)));
        assertEquals("", run((s, c) -> store.getAppProfileVehicleClass(c)));
    }
}
