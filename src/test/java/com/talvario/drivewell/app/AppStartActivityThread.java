package com.talvario.drivewell.app;

import android.app.ActivityThread;
import android.app.Application;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivityThread;
import org.robolectric.util.ReflectionHelpers;

/**
 * Robolectric's ActivityThread (named in robolectric.properties) with one change: while a test's Application is not
 * made yet, a thread asking for the application gets none, as before a process has one, instead of waiting for
 * Robolectric to make it. The SDK's threads outlive each test's Application: the sensor engine's thread, taking the
 * Bluetooth adapter (which holds BluetoothAdapter's class lock and asks for the application) then, waited for the
 * Application while DwApplication.onCreate, making it, waited for that lock.
 */
@Implements(value = ActivityThread.class, isInAndroidSdk = false)
public class AppStartActivityThread extends ShadowActivityThread {
    @Implementation
    @Override
    protected Application getApplication() {
        Application initial = ReflectionHelpers.getField(realActivityThread, "mInitialApplication");
        return initial != null ? initial : RuntimeEnvironment.application;
    }
}
