/*
 * Session lifecycle contract: suspend calls to start with StartOptions, stop, configure, enable
 * and record, plus raw event and state Flows to observe results.
 */
package app.network;


import com.dratetec.mobilesdk.sensorengineinterface.internal.ConfigurationUpdate;
import com.dratetec.mobilesdk.sensorengineinterface.internal.StartOptions;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

public interface SessionController {
    Flow eventFlow();

    Object setEnabled( boolean enabled, Continuation<? super kotlin.Unit> continuation);

    Flow stateFlow();

    Object configure( ConfigurationUpdate configurationUpdate, Continuation<? super kotlin.Unit> continuation);

    Object setRecording( boolean enabled, Continuation<? super kotlin.Unit> continuation);

    /**
     * Returns Object because Java sees this suspend function in its Continuation-passing form.
     */
    Object start( StartOptions startOptions, Continuation<? super kotlin.Unit> continuation);

    Object stop( Continuation<? super kotlin.Unit> continuation);
}
