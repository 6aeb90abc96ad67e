/*
 * Single suspend flush that completes with Unit through the supplied Continuation.
 */
package app.network;


import kotlin.coroutines.Continuation;

public interface Flushable {

    Object flush( Continuation<? super kotlin.Unit> continuation);
}
