package app.sensor;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

import runtime.Completion;

public interface CollectionSource {
    /**
     * Suspends until a signal arrives; completes with Completion.
     */
    Object awaitSignal(Continuation<? super Completion> continuation);

    /**
     * Stream of updates from this source.
     */
    Flow observeUpdates();
}
