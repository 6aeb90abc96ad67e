/*
 * Exercises the core SDK's sign-in lifecycle through its public CmtCore entry point and the
 * internal CoreGateway. Java calls Kotlin suspend functions through run, which wraps runBlocking.
 * It reads flows through await, which blocks for the first value passing a predicate and fails
 * after 10 s. The first test signs in by PIN against a local backend. It checks that the same user
 * shows in the authentication state, the published session and a freshly opened copy of the core
 * database. It also checks the server-time flow, and that logout clears state, session and stored
 * token. The second test starts the core without the backend started and signs in by handing a
 * session to the settings store.
 */
package com.talvario.mobilesdk.core.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import backend.BackendServer;

import com.talvario.mobilesdk.core.api.auth.model.AuthenticationState;
import com.talvario.mobilesdk.core.api.auth.model.UserIdentifier;
import com.talvario.mobilesdk.core.internal.CoreGateway;
import com.talvario.mobilesdk.core.internal.DatabaseModule;
import com.talvario.mobilesdk.core.internal.database.CoreDatabase;
import com.talvario.mobilesdk.core.internal.database.model.SessionTokenEntity;
import com.talvario.mobilesdk.internalcoreapi.internal.SessionInfo;

import java.util.function.Predicate;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.TimeoutKt;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.SharedFlow;

import okhttp3.Request;
import okhttp3.Response;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Core session: CmtCore started as the SDK starts it, signed in against the backend; the session is published to the
 * SDK modules and kept in the core's (encrypted) database, and sign-out ends it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class CmtCoreTest {
    /**
     * JUnit creates a new test-class instance for each test, so each test gets its own server, and
     * stop below runs after each one.
     */
    private final BackendServer server = new BackendServer();

    @After
    public void stop() {
        server.stop();
    }

    private static <T> T run(Function2<CoroutineScope, Continuation<? super T>, Object> b) throws Exception {
        // Blocks the calling thread until the coroutine body returns; the Continuation parameter
        // lets a Java lambda stand in for a suspend block.
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, b);
    }

    /** The first value of flow that passes test, within 10 s. */
    private static <T> T await(Flow<T> flow, Predicate<T> test) throws Exception {
        // withTimeout cancels the wait and throws after 10_000 ms, so a flow that never emits a
        // matching value fails the test instead of hanging it.
        return run((s, c) -> TimeoutKt.withTimeout(10_000, (s2, c2) -> FlowKt.first(flow, (v, c3) -> test.test(v), c2), c));
    }

    private static int get(String url) {
        // try-with-resources closes the response, which releases the connection, since only the
        // status code is needed.
        try (Response r = CmtCore.getOkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            return r.code();
        } catch (java.io.IOException e) {
            // Rethrown unchecked so get can run inside the onSubscription lambda below, which
            // cannot throw a checked exception.
            throw new java.io.UncheckedIOException(e);
        }
    }

    @Test
    @SuppressWarnings("unchecked")
    public void signInIsPublishedKeptInTheCoreDatabaseAndEndedBySignOut() throws Exception {
        String url = server.start();
        CmtCore.initialize(RuntimeEnvironment.getApplication(), new CmtCoreConfiguration(null, null, "key", url, null, new CmtCertificatePinningConfig(false)), null);
        // The device id is read before sign-in so the published session can be compared with it.
        String deviceId = run((s, c) -> CmtCore.getAppInfo().deviceId(c));
        UserIdentifier phone = new UserIdentifier.PhoneNumber("+15550100");
        run((s, c) -> CmtCore.getAuthenticationManager().requestPin(phone, c));
        // pinFor gives the PIN the server issued for that number, so requestPin must come first.
        run((s, c) -> CmtCore.getAuthenticationManager().login(phone, server.pinFor("+15550100"), c));

        // The cast is safe, because the predicate lets only a LoggedIn state through.
        AuthenticationState.LoggedIn in = (AuthenticationState.LoggedIn) await(CmtCore.getAuthenticationManager().getState(), st -> st instanceof AuthenticationState.LoggedIn);
        // The session flow can emit null before sign-in completes, so the wait skips null values.
        SessionInfo session = await(CoreGateway.INSTANCE.getSessionRepository().getSessionFlow(), si -> si != null);
        assertEquals(in.getUserId(), session.getDriverId());
        assertEquals(deviceId, session.getDeviceId());

        // the signed-in client that SDK modules get hands on the server's clock from each answer (the sensor engine keeps time by it)
        SharedFlow<Long> serverTime = (SharedFlow<Long>) CoreGateway.INSTANCE.getAuthStore().sessionFlow();
        // onSubscription makes the call only once the collector is subscribed, so the time pushed
        // from that answer cannot be emitted before anyone listens.
        long time = await(FlowKt.onSubscription(serverTime, (collector, k) -> {
            assertEquals(200, get(url + "/api/crash-assist/v1/driver-settings")); // the session goes with the call
            return Unit.INSTANCE;
        }), t -> true);
        // The time must lie within 60 s of the local clock, which shows a real timestamp came
        // through and not a default.
        assertTrue(Math.abs(time - System.currentTimeMillis()) < 60_000);

        // the session is kept in the core's database file, where the next start of the app finds it
        CoreDatabase db = DatabaseModule.INSTANCE.buildDatabase(RuntimeEnvironment.getApplication());
        SessionTokenEntity stored = run((s, c) -> FlowKt.first(db.sessionTokenDao().observeToken(), c));
        assertEquals(in.getUserId(), stored.getUserId());
        // The stored session id must equal the one the login state carries in its extra fields.
        assertEquals(in.getExtraFields().get("sessionId"), stored.getSessionId());

        run((s, c) -> CmtCore.getAuthenticationManager().logout(c));
        await(CmtCore.getAuthenticationManager().getState(), st -> st == AuthenticationState.LoggedOut.INSTANCE);
        await(CoreGateway.INSTANCE.getSessionRepository().getSessionFlow(), si -> si == null);
        // After logout the token query yields null, so the stored row was deleted and not just
        // hidden from the state.
        assertNull(run((s, c) -> FlowKt.first(db.sessionTokenDao().observeToken(), c)));
        // Closes only this extra instance, leaving the core's own database open.
        db.close();
    }

    @Test
    public void sessionActivatedByTheSdkAfterRegistrationSignsIn() throws Exception {
        CmtCore.initialize(RuntimeEnvironment.getApplication(), new CmtCoreConfiguration(null, null, "key", "http://127.0.0.1:9", null, new CmtCertificatePinningConfig(false)), null);
        // the SDK posts /mobile/v3/register itself and hands the session it got to the core
        run((s, c) -> CoreGateway.INSTANCE.getSettingsStore().submitEvent("session-9", "user-9", 9L, null, c));
        AuthenticationState.LoggedIn in = (AuthenticationState.LoggedIn) await(CmtCore.getAuthenticationManager().getState(), st -> st instanceof AuthenticationState.LoggedIn);
        assertEquals("user-9", in.getUserId());
        assertEquals(9L, in.getShortUserId());
        assertEquals("session-9", in.getExtraFields().get("sessionId"));
    }
}
