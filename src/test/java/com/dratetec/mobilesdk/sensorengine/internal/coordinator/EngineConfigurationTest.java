/*
 * Puts a setting into the backend's mobile configuration, fetches the configuration through the
 * SDK, and waits until the sensor engine's configuration flow shows that setting.
 */
package com.dratetec.mobilesdk.sensorengine.internal.coordinator;

import static org.junit.Assert.assertEquals;

import app.sensor.AppComponent;
import app.sensor.GlobalScopeHolder;

import com.talvario.drivewell.api.AppSession;
import com.talvario.sdk.ConfigFetcher;

import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Engine configuration: a setting the backend's mobile configuration gives reaches the engine's configuration flow. */
@RunWith(RobolectricTestRunner.class)
public class EngineConfigurationTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        AppSession.startBackend();
    }

    @Test
    public void remoteConfigurationIsAppliedToTheEngine() throws Exception {
        AppComponent engine = GlobalScopeHolder.sensorEngineComponent;
        // Stored as the string "true", while the assertions expect the engine's map to hold
        // Boolean.TRUE.
        AppSession.backend.store().mobileConfiguration.put("b_infraction_enabled", "true");

        // The fetch runs on a pool thread, and get bounds it at 20 seconds, throwing
        // TimeoutException if it takes longer.
        CompletableFuture.runAsync(() -> ConfigFetcher.get(AppSession.app()).fetch()).get(20, TimeUnit.SECONDS);
        // The flow is polled because the fetched value may reach the engine only after fetch has
        // returned.
        AppSession.waitFor(() -> Boolean.TRUE.equals(config(engine).get("b_infraction_enabled")));

        assertEquals(Boolean.TRUE, config(engine).get("b_infraction_enabled"));
    }

    private static Map<?, ?> config(AppComponent engine) {
        return (Map<?, ?>) engine.getDeviceInfoProvider().getConfigFlow().getValue();
    }
}
