/*
 * Token supplier: a raw Flow and a suspend fetch resolving to a String.
 */
package app.network;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

public interface TokenSource {

    Flow tokenFlow( );

    Object fetchToken( Continuation<? super String> continuation);
}
