/*
 * Runs the crash module end to end against an in-process backend server. Each test initializes the
 * core and signs in by phone with the PIN the server issued. It then builds the crash component as
 * CrashComponentHolder.initialize does, feeding it two shared flows in place of the sensor
 * engine's impacts and the push channel. Emitted impacts become crashes, triage calls move a
 * crash's escalation state, and roadside calls create requests. Pushes and the scheduled
 * WorkManager refresh change the crash detection settings. Every wait on a flow is capped at ten
 * seconds, so a missing update fails the test instead of hanging it.
 */
package com.talvario.mobilesdk.crash.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import android.app.Application;

import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.testing.SynchronousExecutor;
import androidx.work.testing.TestDriver;
import androidx.work.testing.WorkManagerTestInitHelper;

import app.network.SensorEngineImpactData;
import backend.BackendServer;

import com.talvario.mobilesdk.core.api.CmtCertificatePinningConfig;
import com.talvario.mobilesdk.core.api.CmtCore;
import com.talvario.mobilesdk.core.api.CmtCoreConfiguration;
import com.talvario.mobilesdk.core.api.auth.model.AuthenticationState;
import com.talvario.mobilesdk.core.api.auth.model.UserIdentifier;
import com.talvario.mobilesdk.core.internal.CoreGateway;
import com.talvario.mobilesdk.crash.api.crashmanagement.model.Crash;
import com.talvario.mobilesdk.crash.api.crashmanagement.model.CrashConfirmation;
import com.talvario.mobilesdk.crash.api.crashmanagement.model.EscalationState;
import com.talvario.mobilesdk.crash.api.roadside.error.RoadsideServiceNotAvailableError;
import com.talvario.mobilesdk.crash.api.roadside.model.RoadsideServiceRequest;
import com.talvario.mobilesdk.crash.api.roadside.model.RoadsideServiceType;
import com.talvario.mobilesdk.crash.api.settings.model.CrashDetectionStatus;
import com.talvario.mobilesdk.internalcoreapi.internal.PushMessage;

import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.TimeoutKt;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;
import kotlinx.serialization.json.JsonElementKt;
import kotlinx.serialization.json.JsonObject;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Crash detection and crash assist, the crash graph built as CrashComponentHolder.initialize builds it over a signed-in
 * core, against the backend stand-in: an impact from the sensor engine becomes a crash (polled while the server's
 * poll configuration asks), the driver confirms it and asks for help and a tow, pushes and the daily refresh worker
 * bring the driver's crash settings, and sign-out clears it all.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CrashAssistTest {
    /**
     * Started in start() and stopped in stop(); tests change its store() to shape what the crash
     * module reads.
     */
    private final BackendServer server = new BackendServer();
    /**
     * Each emission is a whole flow of impact data. A replay of one keeps the latest emission for
     * a collector that subscribes later, so a tryEmit made before collection starts is not lost.
     */
    private final MutableSharedFlow<Object> impacts = SharedFlowKt.MutableSharedFlow(1, 0, BufferOverflow.SUSPEND);
    /**
     * The same replay of one, here for push messages handed to the crash module.
     */
    private final MutableSharedFlow<PushMessage> pushes = SharedFlowKt.MutableSharedFlow(1, 0, BufferOverflow.SUSPEND);
    /**
     * The crash component's coroutines run in this scope; stop() cancels it so they end with the
     * test.
     */
    private final CoroutineScope scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getDefault());
    private String url;
    private CrashComponent crash;

    /**
     * Runs a suspend block to completion on the test thread and returns its result.
     */
    private static <T> T run(Function2<CoroutineScope, kotlin.coroutines.Continuation<? super T>, Object> b) throws Exception {
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, b);
    }

    /** The first value of flow that passes test, within 10 s. */
    private static <T> T await(Flow<T> flow, Predicate<T> test) throws Exception {
        // withTimeout throws once 10,000 ms pass without a matching value, which fails the test
        // rather than blocking it.
        return run((s, c) -> TimeoutKt.withTimeout(10_000, (s2, c2) -> FlowKt.first(flow, (v, c3) -> test.test(v), c2), c));
    }

    @Before
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The synchronous executor runs enqueued work on the calling thread. The TestDriver used
        // later releases delays and constraints.
        WorkManagerTestInitHelper.initializeTestWorkManager(app, new androidx.work.Configuration.Builder().setExecutor(new SynchronousExecutor()).build());
        // start() returns the base URL that both the core and the crash module are pointed at.
        url = server.start();
        CmtCore.initialize(app, new CmtCoreConfiguration(null, null, "key", url, null, new CmtCertificatePinningConfig(false)), null);
        UserIdentifier phone = new UserIdentifier.PhoneNumber("+15550177");
        // The PIN is requested first; pinFor then reads it from the server for the login below, so
        // the order matters.
        run((s, c) -> CmtCore.getAuthenticationManager().requestPin(phone, c));
        run((s, c) -> CmtCore.getAuthenticationManager().login(phone, server.pinFor("+15550177"), c));
    }

    /** The crash module started over the signed-in core, as CrashComponentHolder.initialize starts it. */
    private void startCrash() {
        CoreGateway core = CoreGateway.INSTANCE;
        // Session repository, logger factory, error mapper and HTTP client all come from the core
        // set up in start(), so startCrash must run after signing in.
        crash = CrashInitializer.doInitCrash(new CrashAssistConfig(url), core.getSessionRepository(), () -> pushes, core.getLoggerFactory(),
                core.getNetworkErrorMapper(), () -> impacts, RuntimeEnvironment.getApplication(), CmtCore.getOkHttpClient(), scope);
    }

    private Crash crashFromImpact() throws Exception {
        long now = System.currentTimeMillis();
        // A single current impact, wrapped in a flow as the impact stream expects. Its times are
        // now, in seconds and in milliseconds.
        impacts.tryEmit(FlowKt.flowOf(new SensorEngineImpactData(2, 42L, 31.5, 120L, now / 1000, now, now, null, "pia-1", null, "sf-1", "phone")));
        // Waits for the first non-empty crash list and returns its first crash.
        return await(crash.getCrashManager().getCrashes(), l -> !l.isEmpty()).get(0);
    }

    @After
    public void stop() {
        // Cancelling the scope stops the crash module's collectors before the server goes away.
        CoroutineScopeKt.cancel(scope, null);
        server.stop();
    }

    @Test
    public void impactBecomesCrashThatIsConfirmedWithHelpAndTowRequested() throws Exception {
        startCrash();
        long now = System.currentTimeMillis();
        long old = now - 2 * 3600_000L; // older than an hour: no longer sent
        // Two impacts in one flow: one two hours old (id 41) and one current (id 42). Only the
        // current one is expected to become a crash.
        impacts.tryEmit(FlowKt.flowOf(new SensorEngineImpactData(1, 41L, 30.0, 100L, old / 1000, old, old, null, "pia-1", null, "sf-1", "phone"),
                new SensorEngineImpactData(2, 42L, 31.5, 120L, now / 1000, now, now, null, "pia-1", null, "sf-1", "phone")));
        List<Crash> crashes = await(crash.getCrashManager().getCrashes(), l -> !l.isEmpty());
        assertEquals(1, crashes.size());
        Crash c = crashes.get(0);
        // The impact id from the sensor data is carried into the crash's extra fields.
        assertEquals(42L, ((Number) c.getExtraFields().get("phone_impact_id")).longValue());
        assertEquals(EscalationState.TRIAGE, c.getEscalationState());
        assertEquals(CrashConfirmation.UNSET, c.getConfirmed());

        // Help is asked only after confirming; the triage manager refuses help for a crash that is
        // not confirmed.
        run((s, k) -> crash.getCrashTriageManager().confirmCrash(c.getCrashId(), true, k));
        run((s, k) -> crash.getCrashTriageManager().requestHelp(c.getCrashId(), true, k));
        // Waits for the crash list to show EMS_PENDING, which shows the help request reached the
        // crash.
        Crash helped = await(crash.getCrashManager().getCrashes(), l -> l.get(0).getEscalationState() == EscalationState.EMS_PENDING).get(0);
        assertEquals(CrashConfirmation.CONFIRMED, helped.getConfirmed());

        run((s, k) -> crash.getRoadsideServiceManager().getServices().getTowService().requestTow(c.getCrashId(), null, k));
        // A request is seen in getRequests only after refreshRequests reads it back from the
        // server.
        run((s, k) -> crash.getRoadsideServiceManager().refreshRequests(k));
        List<RoadsideServiceRequest> requests = await(crash.getRoadsideServiceManager().getRequests(), l -> !l.isEmpty());
        assertEquals(1, requests.size());
        assertEquals(RoadsideServiceType.TOW, requests.get(0).getType());
        assertEquals(c.getCrashId(), requests.get(0).getCrashId());

        // sign-out wipes the driver's crashes and requests from the phone
        run((s, k) -> CmtCore.getAuthenticationManager().logout(k));
        // Both lists must empty after logout without any further call from the test.
        await(crash.getCrashManager().getCrashes(), List::isEmpty);
        await(crash.getRoadsideServiceManager().getRequests(), List::isEmpty);
    }

    @Test
    public void crashInATriageStateWithPollConfigurationIsPolledForChanges() throws Exception {
        // The poll configuration asks for polling while a crash is in TRIAGE, once a second for up
        // to 600 s.
        com.google.gson.JsonObject poll = new com.google.gson.JsonObject();
        poll.addProperty("state", "TRIAGE");
        poll.addProperty("maximum", 600); // seconds
        poll.addProperty("interval", 1);
        // Added before startCrash, so the module can see it from its first read.
        server.store().crashPollConfiguration.add(poll);
        startCrash();
        Crash c = crashFromImpact();
        assertEquals(EscalationState.TRIAGE, c.getEscalationState());

        // the driver answers on another device: only polling brings the change here
        AuthenticationState.LoggedIn in = (AuthenticationState.LoggedIn) await(CmtCore.getAuthenticationManager().getState(), st -> st instanceof AuthenticationState.LoggedIn);
        // A separate OkHttp client confirms the crash straight on the server, so the crash module
        // makes no call of its own and can learn of it only by polling.
        Request verify = new Request.Builder().url(url + "/api/crash-assist/v1/accidents/" + c.getCrashId() + "/user-verifications")
                .header("X-Cmt-Session-id", (String) in.getExtraFields().get("sessionId"))
                .post(RequestBody.create("{\"user_verified\":true}", MediaType.get("application/json"))).build();
        try (Response r = new OkHttpClient().newCall(verify).execute()) {
            assertEquals(200, r.code());
        }
        // The polled crash is expected to move to SERVICES and to come back as confirmed.
        assertEquals(CrashConfirmation.CONFIRMED, await(crash.getCrashManager().getCrashes(), l -> l.get(0).getEscalationState() == EscalationState.SERVICES).get(0).getConfirmed());
    }

    @Test
    public void towWithoutCrashNeedsTheServiceListFirst() throws Exception {
        startCrash();
        // Before refreshAvailableServices has run, a tow without a crash fails with
        // RoadsideServiceNotAvailableError.
        assertThrows(RoadsideServiceNotAvailableError.class, () -> run((s, k) -> crash.getRoadsideServiceManager().getServices().getTowService().requestTow(null, null, k)));
        run((s, k) -> crash.getRoadsideServiceManager().refreshAvailableServices(k));
        // The server's default list gives EMS and then TOW, in that order.
        assertEquals(List.of(RoadsideServiceType.EMS, RoadsideServiceType.TOW), await(crash.getRoadsideServiceManager().availableServices(null), l -> !l.isEmpty()));
        run((s, k) -> crash.getRoadsideServiceManager().getServices().getTowService().requestTow(null, null, k));
        run((s, k) -> crash.getRoadsideServiceManager().refreshRequests(k));
        RoadsideServiceRequest request = await(crash.getRoadsideServiceManager().getRequests(), l -> !l.isEmpty()).get(0);
        assertEquals(RoadsideServiceType.TOW, request.getType());
        // A tow asked for without a crash id keeps a null crash id on the request.
        assertNull(request.getCrashId());
    }

    @Test
    public void aServiceTheServerNoLongerOffersIsDroppedOnRefresh() throws Exception {
        startCrash();
        run((s, k) -> crash.getRoadsideServiceManager().refreshAvailableServices(k));
        // TOW is removed on the server between two refreshes; the second refresh must drop it
        // locally too.
        server.store().roadsideServiceTypes.remove("TOW");
        run((s, k) -> crash.getRoadsideServiceManager().refreshAvailableServices(k));
        // The predicate accepts any list, so this takes the first value the flow gives after the
        // second refresh.
        assertEquals(List.of(RoadsideServiceType.EMS), await(crash.getRoadsideServiceManager().availableServices(null), l -> true));
    }

    @Test
    public void emsRequestSendsTheDriversLocation() throws Exception {
        startCrash();
        run((s, k) -> crash.getRoadsideServiceManager().refreshAvailableServices(k));
        await(crash.getRoadsideServiceManager().availableServices(null), l -> !l.isEmpty());
        // The location goes in as doubles in the extras map.
        run((s, k) -> crash.getRoadsideServiceManager().getServices().getEmsService().requestEms(null, Map.of("latitude", 51.5, "longitude", -0.12), k));
        run((s, k) -> crash.getRoadsideServiceManager().refreshRequests(k));
        RoadsideServiceRequest request = await(crash.getRoadsideServiceManager().getRequests(), l -> !l.isEmpty()).get(0);
        // The extras come back from the server as strings, so the expected map holds string
        // values.
        assertEquals(Map.of("latitude", "51.5", "longitude", "-0.12"), request.getExtras());
    }

    @Test
    public void driverSettingsComeByPushAndByTheDailyRefreshWorker() throws Exception {
        startCrash();
        Flow<CrashDetectionStatus> status = crash.getCrashSettingsManager().getCrashDetectionStatus();
        assertEquals(true, await(status, st -> st.isEnabledForAccount() != null).isEnabledForAccount()); // read at start

        // the driver is made ineligible: a push tells the phone to read the settings again
        server.store().crashAssistEnabled = false;
        // The push payload's tm_type names the driver-ineligible event, nested under a payload key
        // as the push carries it.
        JsonObject payload = new JsonObject(Map.of("tm_type", JsonElementKt.JsonPrimitive("CRASH_ASSIST.DRIVER_INELIGIBLE")));
        pushes.tryEmit(new PushMessage("p1", new JsonObject(Map.of("payload", payload))));
        // Only the account flag turns false; the device flag stays true.
        assertEquals(true, await(status, st -> Boolean.FALSE.equals(st.isEnabledForAccount())).isEnabledForDevice());

        // signed in: the daily refresh is scheduled; when it runs it reads the driver's settings again
        server.store().crashAssistEnabled = true;
        // The unique work is looked up by name once sign-in has scheduled it.
        WorkInfo work = waitForRefreshWork();
        TestDriver driver = WorkManagerTestInitHelper.getTestDriver(RuntimeEnvironment.getApplication());
        // Meeting the constraints and then the initial delay lets the synchronous executor run the
        // refresh at once.
        driver.setAllConstraintsMet(work.getId());
        driver.setInitialDelayMet(work.getId());
        assertEquals(true, await(status, st -> Boolean.TRUE.equals(st.isEnabledForAccount())).isEnabledForAccount());

        // Turning the device flag off is separate from the account flag set above.
        run((s, k) -> crash.getCrashSettingsManager().enableDevice(false, k));
        assertEquals(false, await(status, st -> !st.isEnabledForDevice()).isEnabledForDevice());

        run((s, k) -> CmtCore.getAuthenticationManager().logout(k)); // signed out: no more refreshes
        // Polls up to 100 times, 100 ms apart (about 10 s), for the cancellation that logout
        // causes.
        for (int i = 0; i < 100 && waitForRefreshWork().getState() != WorkInfo.State.CANCELLED; i++) {
            Thread.sleep(100);
        }
        assertEquals(WorkInfo.State.CANCELLED, waitForRefreshWork().getState());
    }

    /**
     * Returns the first WorkInfo of the named unique work, retrying up to 100 times at 100 ms. It
     * fails the test if the work was never scheduled.
     */
    private static WorkInfo waitForRefreshWork() throws Exception {
        for (int i = 0; i < 100; i++) {
            List<WorkInfo> infos = WorkManager.getInstance(RuntimeEnvironment.getApplication()).getWorkInfosForUniqueWork("CrashSettingsDailyRefresh").get();
            if (!infos.isEmpty()) {
                return infos.get(0);
            }
            Thread.sleep(100);
        }
        throw new AssertionError("daily crash settings refresh not scheduled");
    }
}
