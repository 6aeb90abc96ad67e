/*
 * Checks that DispatchingDelegate passes an event to the handler it wraps. Its scope provider
 * answers every call with the unconfined dispatcher, so the hand-off runs inside the same
 * runBlocking call and the event is in the list before the assertion.
 */
package app.sensor;

import static org.junit.Assert.assertEquals;

import app.network.SensorEngineEvent;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

/** The dispatching handler hands each event on to the handler it wraps. */
public class DispatchingDelegateTest {

    @Test
    public void theWrappedHandlerGetsTheEvent() throws Exception {
        List<SensorEngineEvent> received = new ArrayList<>();
        // A dynamic proxy answers any ScopeProvider method with Dispatchers.getUnconfined(), so no
        // real scope is set up and dispatched work starts on the calling thread.
        ScopeProvider scopes = (ScopeProvider) Proxy.newProxyInstance(ScopeProvider.class.getClassLoader(),
                new Class<?>[]{ScopeProvider.class}, (proxy, method, args) -> Dispatchers.getUnconfined());
        DispatchingDelegate handler = new DispatchingDelegate((event, k) -> {
            received.add(event);
            return kotlin.Unit.INSTANCE;
        }, scopes);
        SensorEngineEvent event = new SensorEngineEvent() { };

        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, k) -> handler.handle(event, (Continuation) k));

        assertEquals(List.of(event), received);
    }
}
