package com.talvario.sdk;

import com.talvario.sdk.internal.types.EnqueuedWorkRequest;

/**
 * Something that schedules WorkManager work; gives the last request it enqueued.
 */
public interface WorkEnqueuer {
    EnqueuedWorkRequest getLastWorkRequest();
}
