/*
 * Synchronous recording switch with a raw Flow for observing its state.
 */
package app.network;

import kotlinx.coroutines.flow.Flow;

public interface RecordingToggle {

    Flow stateFlow( );

    void setRecording( boolean recording);
}
