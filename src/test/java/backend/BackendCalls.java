package backend;

import static org.junit.Assert.assertTrue;

import com.talvario.sdk.AppConfiguration;
import com.talvario.sdk.PassThruRequester;
import com.talvario.sdk.security.SecretsProvider;
import com.talvario.sdk.types.AuthPinRequest;
import com.talvario.sdk.types.AuthPinResponse;
import com.talvario.sdk.types.Configuration;
import com.talvario.sdk.types.RequestPinRequest;
import com.talvario.sdk.util.GsonHelper;

import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Consumer;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/** Test helper: the backend stand-in started, the app pointed at it, and a signed-in session. */
final class BackendCalls implements SecretsProvider {
    final BackendServer server = new BackendServer();
    Configuration config;
    PassThruRequester requester;
    String sessionId;
    long userId;

    BackendCalls start() throws Exception {
        server.start();
        server.useAsAppEndpoint();
        // the app's own configuration; its endpoint comes from DwApplication's ServiceConfiguration
        config = AppConfiguration.getConfiguration(RuntimeEnvironment.getApplication());
        requester = new PassThruRequester(RuntimeEnvironment.getApplication(), config, this);
        return this;
    }

    void stop() {
        server.stop();
    }

    /** login_step1 (PIN made by the server), then login_step2 with the PIN given, as UserManagerOneCmt posts it. */
    AuthPinResponse login(String mobile, String pinOrNull) throws Exception {
        PassThruRequester.SynchronousResponse step1 = requester.synchronousRequest(PassThruRequester.REQUEST_METHOD.POST,
                "/mobile/v3/login_step1", null, null, GsonHelper.getGson().toJson(new RequestPinRequest().withMobile(mobile)), false);
        assertTrue("login_step1 " + step1, step1.httpCode == 200);
        String pin = pinOrNull != null ? pinOrNull : server.pinFor(mobile);
        AuthPinResponse response = await(o -> requester.post("/mobile/v3/login_step2", null, new AuthPinRequest(pin).withMobile(mobile),
                AuthPinRequest.class, null, null, AuthPinResponse.class, o, Schedulers.trampoline()));
        if (response.isSuccess) {
            sessionId = response.sessionId;
            userId = response.profile.shortUserId;
        }
        return response;
    }

    /** Runs an Rx call of the SDK and waits for its one answer. */
    @SuppressWarnings("unchecked")
    static <T> T await(Consumer<Observer<T>> call) throws Exception {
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
        assertTrue("no answer", latch.await(20, TimeUnit.SECONDS));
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
