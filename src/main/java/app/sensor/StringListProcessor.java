/*
 * Suspending consumer of a list of strings that completes with Unit.
 */
package app.sensor;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface StringListProcessor {
    Object processStrings(List<String> list, Continuation<? super Unit> continuation);
}
