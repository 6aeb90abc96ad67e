/*
 * Calls the store's suspend getter and setter from Java: each lambda is handed its continuation by
 * runBlocking, so every call finishes before the next line reads the store.
 */
package com.talvario.drivewell.features.manualTripRecording.data.local;

import static org.junit.Assert.assertEquals;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Manual trip recording: the detector type is "0" (phone only) until a start stores another. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ManualRecordDataStoreImplTest {

    @Test
    public void driveTypeDefaultsToPhoneOnlyThenKeepsTheLastStored() throws Exception {
        // The plain Application in the test config keeps the app's own startup code from running.
        ManualRecordDataStoreImpl store = new ManualRecordDataStoreImpl(RuntimeEnvironment.getApplication());
        assertEquals("0", BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (s, c) -> store.getDriveType(c)));
        // runBlocking returns only after the write completes, so the read below sees "2".
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (s, c) -> store.updateDriveTypePreferencePreference("2", c));
        assertEquals("2", BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (s, c) -> store.getDriveType(c)));
    }
}
