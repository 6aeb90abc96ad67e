package app.network;

import app.core.UnitValue;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

public interface StatusSource {

    Flow statusFlow( );

    Object refresh( Continuation<? super UnitValue> continuation);
}
