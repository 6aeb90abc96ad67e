/*
 * Suspend recording switch plus a raw Flow reporting the recording state.
 */
package app.network;


import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

public interface Recorder {

    Object setRecording( boolean enabled, Continuation<? super kotlin.Unit> continuation);

    Flow stateFlow( );
}
