/*
 * Declares suspending, key-based save operations. One overload takes a long value and the other
 * takes only the key. Both finish through a Continuation.
 */
package app.sensor;

import kotlin.coroutines.Continuation;

public interface ConfigStore {

    public abstract Object save(String key, long newValue, Continuation<? super kotlin.Unit> continuation);

    public abstract Object save(String key, Continuation<? super kotlin.Unit> continuation);
}
