/*
 * Raw status Flow plus a suspend refresh that completes with Unit.
 */
package app.network;


import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

public interface StatusSource {

    Flow statusFlow( );

    Object refresh( Continuation<? super kotlin.Unit> continuation);
}
