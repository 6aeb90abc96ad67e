/*
 * Tests the sign-in manager against a server whose every call fails with one chosen error code,
 * and a session manager that fails the test if it is touched. Blank identifiers must be turned
 * away with InvalidUserIdentifierError before the server is called. Otherwise the code decides the
 * error. On login, 5 gives InvalidPinError and 3 gives AccountNotFoundError. On a PIN request, 2
 * gives TooManyRequestsError, and other codes surface as the server's own ServerError object.
 */
package com.talvario.mobilesdk.core.internal.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import com.talvario.mobilesdk.core.api.auth.error.AccountNotFoundError;
import com.talvario.mobilesdk.core.api.auth.error.InvalidPinError;
import com.talvario.mobilesdk.core.api.auth.error.InvalidUserIdentifierError;
import com.talvario.mobilesdk.core.api.auth.error.TooManyRequestsError;
import com.talvario.mobilesdk.core.api.auth.model.UserIdentifier;
import com.talvario.mobilesdk.core.api.generic.error.ErrorDetails;
import com.talvario.mobilesdk.core.api.generic.error.ServerError;
import com.talvario.mobilesdk.core.internal.AuthService;
import com.talvario.mobilesdk.core.internal.SessionManager;
import com.talvario.mobilesdk.core.internal.auth.service.model.LoginStep1Request;
import com.talvario.mobilesdk.core.internal.auth.service.model.LoginStep2Request;
import com.talvario.mobilesdk.core.internal.auth.service.model.RegisterRequest;
import com.talvario.mobilesdk.util.internal.DefaultDispatcherProvider;

import java.lang.reflect.Proxy;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.GlobalScope;

import org.junit.Test;

/** Sign-in: identifiers checked before any call, and the server's error codes turned into sign-in errors. */
public class AuthenticationManagerImplTest {

    /**
     * Rethrows t from methods that declare no checked exceptions. The cast to the type variable E
     * is erased at runtime, so nothing checks it. The declared RuntimeException return type lets
     * callers write throw sneaky(...) to end a method that must return a value.
     */
    @SuppressWarnings("unchecked")
    private static <E extends Throwable> RuntimeException sneaky(Throwable t) throws E {
        throw (E) t;
    }

    /** A server that answers every login step with the given error code. */
    private static final class FailingServer implements AuthService {
        /**
         * Every call throws this same instance, so a test can check by identity that the manager
         * passed it on unchanged.
         */
        final ServerError error;
        /**
         * Counts every login step and register call, even the ones that throw, so a test can prove
         * that no call was made.
         */
        final AtomicInteger calls = new AtomicInteger();

        FailingServer(int code) {
            // Only the error code in the details varies; the path, status, message and body are
            // fixed.
            error = new ServerError("/mobile/v3/login", 400, "Bad Request", "{}", new ErrorDetails(code, null, null));
        }

        public Object loginStep1(LoginStep1Request r, Continuation<? super kotlin.Unit> c) { calls.incrementAndGet(); throw sneaky(error); }
        public Object loginStep2(LoginStep2Request r, Continuation c) { calls.incrementAndGet(); throw sneaky(error); }
        public Object register(RegisterRequest r, Continuation c) { calls.incrementAndGet(); throw sneaky(error); }
    }

    private static AuthenticationManagerImpl manager(AuthService server) {
        // failed sign-ins must leave the session alone: any use of it fails the test
        SessionManager untouched = (SessionManager) Proxy.newProxyInstance(SessionManager.class.getClassLoader(),
                new Class<?>[]{SessionManager.class}, (proxy, method, args) -> { throw new AssertionError("session used: " + method.getName()); });
        // The last argument is a profile callback that does nothing and returns Unit, so nothing
        // outside the manager is involved.
        return new AuthenticationManagerImpl(new DefaultDispatcherProvider(), GlobalScope.INSTANCE, server, untouched, (profile, c) -> kotlin.Unit.INSTANCE);
    }

    private static void login(AuthenticationManagerImpl m, UserIdentifier id, String pin) throws InterruptedException {
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (s, c) -> m.login(id, pin, c));
    }

    private static void requestPin(AuthenticationManagerImpl m, UserIdentifier id) throws InterruptedException {
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (s, c) -> m.requestPin(id, c));
    }

    @Test
    public void blankIdentifierIsRejectedWithoutCallingTheServer() {
        FailingServer server = new FailingServer(5);
        // A phone number of only spaces counts as blank.
        assertThrows(InvalidUserIdentifierError.class, () -> login(manager(server), new UserIdentifier.PhoneNumber("  "), "1234"));
        // A short user id of zero is turned away the same way for a PIN request.
        assertThrows(InvalidUserIdentifierError.class, () -> requestPin(manager(server), new UserIdentifier.ShortUserId(0L)));
        // The one server was shared by both attempts, and its counter is still zero, so both
        // checks ran before any call.
        assertEquals(0, server.calls.get());
    }

    @Test
    public void loginMapsWrongPinAndUnknownAccount() {
        assertThrows(InvalidPinError.class, () -> login(manager(new FailingServer(5)), new UserIdentifier.Email("a@b.c"), "0000"));
        assertThrows(AccountNotFoundError.class, () -> login(manager(new FailingServer(3)), new UserIdentifier.Email("a@b.c"), "0000"));
    }

    @Test
    public void pinRequestMapsRateLimitAndPassesOtherErrorsOn() {
        assertThrows(TooManyRequestsError.class, () -> requestPin(manager(new FailingServer(2)), new UserIdentifier.PhoneNumber("+15550101")));
        FailingServer other = new FailingServer(5); // a PIN code means nothing for a PIN request
        // assertThrows returns the thrown error, so its identity can be compared with the one the
        // server threw.
        ServerError thrown = assertThrows(ServerError.class, () -> requestPin(manager(other), new UserIdentifier.PhoneNumber("+15550101")));
        assertSame(other.error, thrown);
    }
}
