package app.sensor;

import static org.junit.Assert.assertEquals;

import java.util.concurrent.atomic.AtomicInteger;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import org.junit.Test;

/**
 * Tick prioritising (a high priority job) cancels the queued tick uploads (low priority jobs)
 * while another upload is handed to the same runner.
 */
public class PriorityJobRunnerTest {
    @Test
    public void uploadHandedOnWhilePrioritisingCancelsTheOthers() throws Exception {
        PriorityJobRunner runner = new PriorityJobRunner();
        AtomicInteger ran = new AtomicInteger();
        Function1<Object, Object> upload = c -> Unit.INSTANCE;
        Function1<Object, Object> prioritise = c -> ran.incrementAndGet();
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> {
            // each runs at once up to its first suspension
            BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.UNDISPATCHED, (s, c) -> runner.execute(upload, c));
            BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.UNDISPATCHED, (s, c) -> runner.execute(upload, c));
            BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.UNDISPATCHED, (s, c) -> runner.executeSafely(prioritise, c));
            BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.UNDISPATCHED, (s, c) -> runner.execute(upload, c));
            return Unit.INSTANCE;
        });
        assertEquals(1, ran.get());
    }
}
