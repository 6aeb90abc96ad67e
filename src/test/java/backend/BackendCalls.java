package backend;

import static org.junit.Assert.assertTrue;

import com.talvario.sdk.AppConfiguration;
import com.talvario.sdk.PassThruRequester;
import com.talvario.sdk.UserManager;
import com.talvario.sdk.security.SecretsProvider;
import com.talvario.sdk.types.AuthPinRequest;
import com.talvario.sdk.types.AuthPinResponse;
import com.talvario.sdk.types.Configuration;
import com.talvario.sdk.types.CoreProfile;
import com.talvario.sdk.types.RequestPinRequest;
import com.talvario.sdk.util.GsonHelper;

import com.google.gson.reflect.TypeToken;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Consumer;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/** Test helper: the backend stand-in started, the app pointed at it, and a signed-in session. */
public final class BackendCalls implements SecretsProvider {
    public final BackendServer server = new BackendServer();
    public Configuration config;
    public PassThruRequester requester;
    public String sessionId;
    /** The PIN of the last sign-in (what the user typed). */
    public String lastPin;
    long userId;

    /**
     * For a test class's @BeforeClass: the SDK starts once per process with the Application created
     * before each test, and its core keeps that first endpoint; this points it at the stand-in's
     * address for this process before then.
     */
    public static void pointAppAtStandIn() throws Exception {
        System.setProperty(BackendServer.ENDPOINT_PROPERTY, BackendServer.processUrl());
    }

    public BackendCalls start() throws Exception {
        server.start();
        server.useAsAppEndpoint();
        // the app's own configuration; its endpoint comes from DwApplication's ServiceConfiguration
        config = AppConfiguration.getConfiguration(RuntimeEnvironment.getApplication());
        requester = new PassThruRequester(RuntimeEnvironment.getApplication(), config, this);
        return this;
    }

    public void stop() {
        server.stop();
    }

    /** login_step1 (PIN made by the server), then login_step2 with the PIN given, as UserManagerOneCmt posts it. */
    public AuthPinResponse login(String mobile, String pinOrNull) throws Exception {
        PassThruRequester.SynchronousResponse step1 = requester.synchronousRequest(PassThruRequester.REQUEST_METHOD.POST,
                "/mobile/v3/login_step1", null, null, GsonHelper.getGson().toJson(new RequestPinRequest().withMobile(mobile)), false);
        assertTrue("login_step1 " + step1, step1.httpCode == 200);
        String pin = pinOrNull != null ? pinOrNull : server.pinFor(mobile);
        AuthPinResponse response = await(o -> requester.post("/mobile/v3/login_step2", null, new AuthPinRequest(pin).withMobile(mobile),
                AuthPinRequest.class, null, null, new TypeToken<AuthPinResponse<CoreProfile>>() {
                }.getType(), o, Schedulers.trampoline()));
        if (response.isSuccess) {
            sessionId = response.sessionId;
            userId = response.profile.shortUserId;
        }
        return response;
    }

    /** Signs in the way the app does: UserManager.requestPin, then authenticatePin with the PIN the stand-in issued. */
    public AuthPinResponse<?> signIn(UserManager users, String mobile) throws Exception {
        await(o -> users.requestPin(RequestPinRequest.withMobile(mobile), o));
        lastPin = server.pinFor(mobile);
        AuthPinResponse<?> answer = await(o -> users.authenticatePin(new AuthPinRequest(lastPin).withMobile(mobile), o));
        sessionId = answer.sessionId;
        awaitAuthenticated(users, true);
        return answer;
    }

    /** The stand-in's record of the signed-in user. */
    public BackendStore.User user() {
        return server.store().users.get(server.store().userIdOfSession(sessionId));
    }

    /** Signs the SDK out again (its state outlives each test's Application) and waits until UserManager sees it. */
    public static void signOut(UserManager users) {
        ShadowLooper.idleMainLooper();
        if (users.isAuthenticated()) {
            users.deauthorizeLocal();
        }
        awaitAuthenticated(users, false);
    }

    /** UserManager mirrors the session state on the main thread; runs its looper until the mirror shows the state wanted. */
    public static boolean awaitAuthenticated(UserManager users, boolean wanted) {
        long end = System.currentTimeMillis() + 10_000;
        while (users.isAuthenticated() != wanted && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.yield();
        }
        return users.isAuthenticated() == wanted;
    }

    /** Runs an Rx call of the SDK and waits for its one answer. */
    @SuppressWarnings("unchecked")
    public static <T> T await(Consumer<Observer<T>> call) throws Exception {
        CountDownLatch latch = new CountDownLatch(1);
        AtomicReference<Object> out = new AtomicReference<>();
        call.accept(new Observer<T>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(T value) {
                out.set(value);
                latch.countDown();
            }

            @Override
            public void onError(Throwable e) {
                out.set(e);
                latch.countDown();
            }

            @Override
            public void onComplete() {
            }
        });
        // answers that come on the main thread need its looper run while waiting
        long end = System.currentTimeMillis() + 20_000;
        while (!latch.await(10, TimeUnit.MILLISECONDS)) {
            assertTrue("no answer", System.currentTimeMillis() < end);
            ShadowLooper.idleMainLooper();
        }
        if (out.get() instanceof Throwable) {
            throw new AssertionError((Throwable) out.get());
        }
        return (T) out.get();
    }

    @Override
    public long getUserID() {
        return userId;
    }

    @Override
    public String getSessionId() {
        return sessionId;
    }

    @Override
    public String getUserSecret() {
        return null;
    }

    @Override
    public void subscribe(Observer subscriber) {
    }
}
