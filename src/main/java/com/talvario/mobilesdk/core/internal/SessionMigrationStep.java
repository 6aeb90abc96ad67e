/*
 * Runs one migration step for an AuthUserProfile and completes through the Continuation with Unit.
 */
package com.talvario.mobilesdk.core.internal;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

public interface SessionMigrationStep {
    Object migrate(AuthUserProfile authUserProfile, Continuation<? super Unit> continuation);
}
