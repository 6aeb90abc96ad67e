/*
 * Drives the app info manager over a real repository, which keeps install ids in an in-memory Room
 * database's DAO and device ids in the DataStore wrapper. Device ids come from a counting lambda,
 * so the test can tell how many were made. A device id is generated only when none is stored, and
 * a stored one is served as it is. The install id stays the same between calls until
 * regenerateInstallId replaces it.
 */
package com.talvario.mobilesdk.core.internal.appinfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import androidx.room.Room;

import com.talvario.mobilesdk.core.internal.DataStoreHolder;
import com.talvario.mobilesdk.core.internal.DeviceIdDataStoreImpl;
import com.talvario.mobilesdk.core.internal.database.CoreDatabase;
import com.talvario.mobilesdk.core.internal.repository.AppInfoRepositoryImpl;
import com.talvario.mobilesdk.util.internal.DispatcherProvider;

import java.util.concurrent.atomic.AtomicInteger;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** App info: a device id is made once on a fresh install, a stored one is served without making a new one; the install id stays until it is regenerated. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class AppInfoManagerImplTest {

    /**
     * Runs one suspend call to completion on the test thread and returns its String result. The
     * Function2 shape is how a Kotlin suspend lambda appears from Java.
     */
    private static String call(kotlin.jvm.functions.Function2<kotlinx.coroutines.CoroutineScope, kotlin.coroutines.Continuation<? super String>, Object> b) throws Exception {
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, b);
    }

    @Test
    public void deviceIdIsStoredOnceAndInstallIdChangesOnlyWhenRegenerated() throws Exception {
        CoreDatabase db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), CoreDatabase.class).build();
        DeviceIdDataStoreImpl deviceIds = new DeviceIdDataStoreImpl(DataStoreHolder.Companion.provideDataStore(RuntimeEnvironment.getApplication()));
        AppInfoRepositoryImpl repository = new AppInfoRepositoryImpl(db.installIdDao(), deviceIds);
        // The main and unconfined dispatchers are both Unconfined, so work sent to the main
        // dispatcher starts at once on the calling thread instead of waiting for a main loop. Only
        // default work goes to the shared pool.
        DispatcherProvider dispatchers = new DispatcherProvider() {
            public CoroutineDispatcher mainDispatcher() { return Dispatchers.getUnconfined(); }
            public CoroutineDispatcher defaultDispatcher() { return Dispatchers.getDefault(); }
            public CoroutineDispatcher unconfinedDispatcher() { return Dispatchers.getUnconfined(); }
        };
        AtomicInteger generated = new AtomicInteger();
        // The counter numbers each generated id: the first call gives device-1, and the counter's
        // value is how many ids were made.
        AppInfoManagerImpl manager = new AppInfoManagerImpl(dispatchers, repository, () -> "device-" + generated.incrementAndGet());

        // on a fresh install the first call makes a device id, stores it and serves it again
        assertEquals("device-1", call((s, c) -> manager.deviceId(c)));
        assertEquals("device-1", call((s, c) -> manager.deviceId(c)));
        // Two reads but only one generation, so the second read took the stored id.
        assertEquals(1, generated.get());

        // a device id already stored is served as is, and none is generated
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (s, c) -> deviceIds.set("stored-device", c));
        assertEquals("stored-device", call((s, c) -> manager.deviceId(c)));
        // Still one: serving the stored id called the generator no more.
        assertEquals(1, generated.get());

        // The install id is read twice and compared with the device id, so it must be its own
        // stable value, not the device id.
        String install = call((s, c) -> manager.installId(c));
        assertEquals(install, call((s, c) -> manager.installId(c)));
        assertNotEquals("stored-device", install);
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (s, c) -> manager.regenerateInstallId(c));
        // After regeneration the manager must give a new value, unlike the two equal reads before.
        assertNotEquals(install, call((s, c) -> manager.installId(c)));
        db.close();
    }
}
