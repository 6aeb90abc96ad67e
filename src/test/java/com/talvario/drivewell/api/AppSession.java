package com.talvario.drivewell.api;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import backend.BackendServer;

import com.talvario.drivewell.app.DwApplication;
import com.talvario.sdk.UserManager;
import com.talvario.sdk.types.AuthPinRequest;
import com.talvario.sdk.types.RequestPinRequest;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import org.robolectric.RuntimeEnvironment;

/**
 * Test helper: the real app (DwApplication) pointed at the backend stand-in, signed in through the SDK's UserManager.
 * The SDK keeps its singletons (Sdk, UserManager, PassThruRequester) for the whole test JVM, so the stand-in and the
 * signed-in user are one per JVM too: started once, never stopped.
 */
public final class AppSession {
    public static final BackendServer backend = new BackendServer();

    private AppSession() {
    }

    public static final String MOBILE = "+15550140";

    /** Call from @BeforeClass, before Robolectric creates the Application. */
    public static void startBackend() throws Exception {
        backend.start();
        backend.useAsAppEndpoint();
    }

    public static DwApplication app() {
        return (DwApplication) RuntimeEnvironment.getApplication();
    }

    /** Requests a PIN for MOBILE and signs in with the PIN the stand-in issued, unless signed in already. */
    public static void signIn() {
        signIn(MOBILE);
    }

    /** Requests a PIN for the number and signs in with the PIN the stand-in issued, unless signed in already. */
    public static void signIn(String mobile) {
        UserManager users = UserManager.get(app());
        if (users.isAuthenticated()) {
            return;
        }
        AtomicReference<Object> step1 = new AtomicReference<>();
        users.requestPin(RequestPinRequest.withMobile(mobile), observer(step1));
        waitFor(() -> step1.get() != null);
        AtomicReference<Object> step2 = new AtomicReference<>();
        users.authenticatePin(new AuthPinRequest(backend.pinFor(mobile)).withMobile(mobile), observer(step2));
        waitFor(() -> users.isAuthenticated());
        assertTrue("not signed in: " + step2.get(), users.isAuthenticated());
    }

    /** Idles the main looper until the condition holds, for up to 10 s. */
    public static void waitFor(BooleanSupplier condition) {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    private static Observer<Object> observer(AtomicReference<Object> out) {
        return new Observer<Object>() {
            public void onSubscribe(Disposable d) { }
            public void onNext(Object o) { out.set(o); }
            public void onError(Throwable e) { out.set(e); }
            public void onComplete() { out.compareAndSet(null, "complete"); }
        };
    }
}
