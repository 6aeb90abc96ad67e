package app.sensor;

import kotlin.coroutines.Continuation;

public interface ConfigStore {

    /**
     * Stores a long under key; the other overload takes only the key.
     */
    public abstract Object save(String key, long newValue, Continuation<? super j4.q_2> continuation);

    public abstract Object save(String key, Continuation<? super j4.q_2> continuation);
}
