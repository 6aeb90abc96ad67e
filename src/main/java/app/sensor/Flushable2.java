package app.sensor;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface Flushable2 {

    Object collectManualRequests(Continuation continuation);
}
