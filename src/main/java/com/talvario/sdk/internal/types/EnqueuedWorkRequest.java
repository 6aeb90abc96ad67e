/*
 * Pairs a WorkManager Operation with the UUID of the work request, so the two travel together as
 * one immutable value.
 */
package com.talvario.sdk.internal.types;

import androidx.work.Operation;

import java.util.UUID;

public class EnqueuedWorkRequest {
    public final Operation operation;
    public final UUID id;

    public EnqueuedWorkRequest(UUID id, Operation operation) {
        this.id = id;
        this.operation = operation;
    }
}
