/*
 * Feeds ListFilterCollector two lists with "WIFI" as the only allowed value. ["CELL","WIFI"] holds
 * it and is forwarded, and ["CELL"] does not and is dropped.
 */
package app.sensor;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

/** The list filter forwards the lists that hold an allowed value and drops the rest. */
public class ListFilterCollectorTest {

    @Test
    public void onlyListsWithAnAllowedValuePass() throws Exception {
        List<Object> out = new ArrayList<>();
        ListFilterCollector filter = new ListFilterCollector((value, k) -> {
            out.add(value);
            return kotlin.Unit.INSTANCE;
        }, List.of("WIFI"));

        // Each list gets its own runBlocking, so each emit has finished before the next begins.
        for (List<String> list : List.of(List.of("CELL", "WIFI"), List.of("CELL"))) {
            BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, k) -> filter.emit(list, (Continuation) k));
        }

        assertEquals(List.of(List.of("CELL", "WIFI")), out);
    }
}
