/*
 * With the app's endpoint property pointed at BackendServer.processUrl() and no BackendServer
 * started in this class, the test launches SplashActivity, drains the main looper, and checks that
 * the splash finishes on its setup-error toast without starting another activity. The property is
 * saved before the class runs and restored after it, so later test classes in the same JVM see the
 * value they had.
 */
package com.talvario.drivewell.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import backend.BackendServer;

import com.talvario.drivewell.R;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** With no backend to answer and no configuration saved, the splash ends with its error instead of starting the app. */
@RunWith(RobolectricTestRunner.class)
public class SplashConfigErrorTest {
    /**
     * Null means the property was unset. restore() then clears it, because System.setProperty
     * rejects a null value.
     */
    private static String previous;

    @BeforeClass
    public static void pointAtNoServer() throws Exception {
        previous = System.getProperty(DwApplication.ENDPOINT_PROPERTY);
        System.setProperty(DwApplication.ENDPOINT_PROPERTY, BackendServer.processUrl());
    }

    @AfterClass
    public static void restore() {
        if (previous == null) {
            System.clearProperty(DwApplication.ENDPOINT_PROPERTY);
        } else {
            System.setProperty(DwApplication.ENDPOINT_PROPERTY, previous);
        }
    }

    @Test
    public void splashFinishesWithTheSetupError() throws Exception {
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // There are 20 rounds of idle followed by a 50 ms sleep, about one second in all. The
        // sleep lets work on other threads finish and post back, and the next idle runs what they
        // posted.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertTrue(splash.isFinishing());
        assertEquals(splash.getString(R.string.splash_error_setup), ShadowToast.getTextOfLatestToast());
    }
}
