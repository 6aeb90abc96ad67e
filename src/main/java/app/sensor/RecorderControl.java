/*
 * Recorder switch with an enabled flag and a suspending flush call.
 */
package app.sensor;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface RecorderControl {
    boolean isEnabled();

    void setEnabled(boolean enabled);

    Object flush(Continuation<? super Unit> continuation);
}
