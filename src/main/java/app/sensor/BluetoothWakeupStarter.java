/*
 * Single suspending start operation that completes with Unit.
 */
package app.sensor;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface BluetoothWakeupStarter {
    Object start(Continuation<? super Unit> continuation);
}
