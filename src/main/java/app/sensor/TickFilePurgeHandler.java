/*
 * Suspending purge of tick files limited by the given TickFilePurgeScope, completing with Unit.
 */
package app.sensor;

import kotlin.Unit;

import com.dratetec.mobilesdk.sensorengine.internal.tickuploader.model.TickFilePurgeScope;

import kotlin.coroutines.Continuation;

public interface TickFilePurgeHandler {
    Object purge(TickFilePurgeScope tickFilePurgeScope, Continuation<? super Unit> continuation);
}
