package app.network;

import app.core.UnitValue;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

public interface Recorder {

    Object setRecording( boolean z, Continuation<? super UnitValue> continuation);

    Flow stateFlow( );
}
