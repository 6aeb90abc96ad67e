/*
 * Contract for crash data: a Flow of public Crash lists, a suspending refresh, and a suspending
 * lookup of one InternalCrash by id.
 */
package com.talvario.mobilesdk.crash.internal;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

import org.json.JSONException;

public interface CrashRepository {

    /**
     * Emits the list of crashes.
     */
    Flow<List<com.talvario.mobilesdk.crash.api.crashmanagement.model.Crash>> getCrashes();

    /**
     * Refreshes the crashes.
     */
    Object refresh(Continuation<? super Unit> continuation);

    /**
     * This is a suspending call in Kotlin form. It may throw JSONException, so callers must handle
     * a parse failure.
     */
    Object internalCrashByCrashId(String crashId, Continuation<? super InternalCrash> continuation) throws JSONException;
}
