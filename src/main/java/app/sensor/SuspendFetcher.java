/*
 * A single suspending fetch, seen from Java as a method taking a Continuation.
 */
package app.sensor;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface SuspendFetcher {
  Object fetch(Continuation<? super Unit> continuation);
}
