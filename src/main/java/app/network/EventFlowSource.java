/*
 * Exposes one raw, untyped Flow of events to collectors.
 */
package app.network;

import kotlinx.coroutines.flow.Flow;

public interface EventFlowSource {

    Flow eventFlow( );
}
