/*
 * Suspend-style processing of one model download request payload.
 */
package app.sensor;

import kotlin.coroutines.Continuation;

public interface PayloadProcessor {
    Object process(ModelDownloadRequest payload, Continuation continuation);
}
