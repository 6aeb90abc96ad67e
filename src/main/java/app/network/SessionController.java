package app.network;

import app.core.UnitValue;

import com.dratetec.mobilesdk.sensorengineinterface.internal.ConfigurationUpdate;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

public interface SessionController {
    /**
     * All commands suspend and report completion through the continuation.
     */
    Flow eventFlow();

    Object setEnabled( boolean z, Continuation<? super UnitValue> continuation);

    Flow stateFlow();

    Object configure( ConfigurationUpdate configurationUpdate, Continuation<? super UnitValue> continuation);

    Object setRecording( boolean z, Continuation<? super UnitValue> continuation);

    Object start( StartOptions startOptions, Continuation<? super UnitValue> continuation);

    Object stop( Continuation<? super UnitValue> continuation);
}
