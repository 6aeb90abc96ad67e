package app.sensor;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;


public interface CollectionSource {
    /**
     * Suspends until a signal arrives; completes with kotlin.Unit.
     */
    Object awaitSignal(Continuation<? super kotlin.Unit> continuation);

    /**
     * Stream of updates from this source.
     */
    Flow observeUpdates();
}
