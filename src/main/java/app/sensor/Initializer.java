/*
 * Suspending initialization step that resumes with Unit when done.
 */
package app.sensor;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface Initializer {

    Object initialize(Continuation<? super Unit> continuation);
}
