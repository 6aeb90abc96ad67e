package app.network;

import app.core.UnitValue;

import kotlin.coroutines.Continuation;

public interface Flushable {

    Object flush( Continuation<? super UnitValue> continuation);
}
